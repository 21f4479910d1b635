/*
 * Shows a list of ProductVO items as selectable cards in a RecyclerView and tracks which one the
 * user picked. The selection lives in two places: each product's checked flag, which drives the
 * card look during binding, and the checkedProduct field, which callers read back. A tap clears
 * every flag, marks the tapped product, stores it and redraws all rows. setDatas swaps the whole
 * list and redraws, and a null list shows as zero rows.
 */
package com.ly.tool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;
import com.ly.tool.util.Linq;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final PayAdapterListener payAdapterListener;

    /**
     * Backing list. It stays null until setDatas is called, and getItemCount treats null as empty,
     * so onBindViewHolder is never reached with a null list.
     */
    private List<ProductVO> datas;

    /**
     * Product chosen by the last tap or by setCheckedProduct; null until either happens.
     */
    private ProductVO checkedProduct;

    public ProductVO getCheckedProduct() {
        return checkedProduct;
    }

    /**
     * Stores the reference only. It neither sets the product's checked flag nor refreshes the
     * rows, so the highlight still follows the flags already in the list.
     */
    public ProductAdapter setCheckedProduct(ProductVO checkedProduct) {
        this.checkedProduct = checkedProduct;
        return this;
    }

    /**
     * Replaces the list and redraws every row. It returns this so the call can be chained with
     * setCheckedProduct.
     */
    public ProductAdapter setDatas(List<ProductVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    public List<ProductVO> getDatas() {
        return datas;
    }

    public interface PayAdapterListener {

        void onCheckMoney(String productId);
    }

    public ProductAdapter(Context context, PayAdapterListener payAdapterListener) {
        this.context = context;
        this.payAdapterListener = payAdapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductVO product = datas.get(position);
        boolean checked = product.getChecked();
        // The checked flag picks the selected or default background, and the price and unit text
        // colours, for this row.
        viewHolder.itemRoot.setBackgroundResource(checked ? R.drawable.item_pay_selected : R.drawable.item_pay_default);
        viewHolder.tvTime.setTextColor(checked ? Color.parseColor("#333333") : Color.parseColor("#333333"));
        viewHolder.tvMoney.setTextColor(checked ? Color.parseColor("#ED3C56") : Color.parseColor("#333333"));
        viewHolder.tvUnit.setTextColor(checked ? Color.parseColor("#ED3C56") : Color.parseColor("#333333"));
        String time = getProductFeatureStr(product);
        viewHolder.tvTime.setText(time);
        // For a BigDecimal price of 19.90 this gives "19.9". For 30.00 it gives "30" rather than
        // "3E+1", because toPlainString drops the exponent form that stripTrailingZeros can
        // produce.
        String money = product.getPrice().stripTrailingZeros().toPlainString();
        viewHolder.tvMoney.setText(money);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Builds one line per product feature and joins the lines with newlines. An amount limit adds
     * the amount followed by its description. A time limit adds the expire length followed by the
     * unit's description. When both apply, both parts share one line with no separator: amount 10
     * and length 30 give "10", the amount description, "30", then the unit description. A feature
     * with neither limit gets a fixed label.
     */
    private String getProductFeatureStr(ProductVO product) {
        return Linq.of(product.getProductFeatures())
                .map(feature -> {
                    StringBuilder builder = new StringBuilder();
                    if (feature.isLimitAmount()) {
                        builder.append(feature.getAmount() + feature.getAmountDesc());
                    }
                    if (feature.isLimitExpireTime()) {
                        builder.append(feature.getExpireLength() + feature.getExpireUnit().getDesc());
                    }
                    if (!feature.isLimitAmount() && ! feature.isLimitExpireTime()) {
                        builder.append("永久会员");
                    }
                    return builder.toString();
                }).join("\n");
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout llRecommend;

        private final TextView tvTime;

        private final TextView tvMoney;

        private final TextView tvUnit;

        private final View itemRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.itemRoot);
            llRecommend = itemView.findViewById(R.id.llRecommend);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            // Installs this holder as the click listener only when the inflated view has none, so
            // a listener set elsewhere is kept.
            if (! itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Reads the position at click time, not bind time, because holders are reused for
            // other rows. While the list is refreshing the position is unknown and the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Clearing every flag first leaves at most one product marked as checked.
            clearChecked();
            checkedProduct = datas.get(position);
            checkedProduct.setChecked(true);
            // Redraws every row because the previously selected row, wherever it is, must switch
            // back to the default look.
            notifyDataSetChanged();
        }
    }

    /**
     * Resets the checked flag on every product and does nothing when no list has been set.
     */
    private void clearChecked() {
        if (null != datas) {
            for (ProductVO product : datas) {
                product.setChecked(false);
            }
        }
    }
}
