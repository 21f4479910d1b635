package com.ly.tool.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A small query over a list: of(list).map(fn).join(sep). A null list counts as empty.
 */
public final class Linq<T> {

    public interface Mapper<T, R> {
        R map(T item);
    }

    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list == null ? Collections.<T>emptyList() : list);
    }

    /**
     * A new Linq over the mapped items, in the same order.
     */
    public <R> Linq<R> map(Mapper<? super T, ? extends R> mapper) {
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(mapper.map(item));
        }
        return new Linq<>(mapped);
    }

    /**
     * The items' strings with separator between them; "" for no items.
     */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
