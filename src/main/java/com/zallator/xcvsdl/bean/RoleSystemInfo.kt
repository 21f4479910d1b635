package com.zallator.xcvsdl.bean

/**
 * A built-in role read from assets/roleList.json. info is the system text sent to the AI, intro the
 * short line shown in the role list, image a drawable name and sex 0 for man, 1 for woman.
 */
class RoleSystemInfo(
    var name: String = "",
    var info: String = "",
    var prologue: String = "",
    var image: String = "",
    var sex: Int = 0,
    var tag1: String = "",
    var tag2: String = "",
    var intro: String = ""
)
