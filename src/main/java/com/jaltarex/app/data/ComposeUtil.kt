/*
 * Builds a comment string from an original comment, an optional fixed text and a topics string,
 * and can strip #tag# topics from the original first.
 */
package com.jaltarex.app.data

/**
 * 组装评论：把评论文案、话题、原评论按需排序后拼接。
 */
object ComposeUtil {

    /**
     * The pattern removes #...# spans of 1 to 30 characters that contain no whitespace or #.
     * Collapsing whitespace afterwards turns "hi #a# there" into "hi  there" and then "hi there".
     */
    fun filterOriginalTopics(original: String, filterTopics: Boolean): String {
        if (!filterTopics) return original
        // 去掉 #xxx# 形式且长度不超过 30 字的内容
        return original.replace(Regex("#[^#\\s]{1,30}#"), "")
            .replace(Regex("\\s{2,}"), " ")
            .trim()
    }

    fun compose(original: String, copyText: String, topicsText: String, position: String, autoCopy: Boolean, filterTopics: Boolean): String {
        val comment = filterOriginalTopics(original, filterTopics).trim()
        // With autoCopy off, copyText, topicsText and position are ignored.
        if (!autoCopy) return comment
        val text = copyText.trim()
        val topics = topicsText.trim()
        val parts = mutableListOf<String>()
        // "最前" gives text, topics, comment; "最后" gives comment, text, topics; any other value puts
        // the comment between text and topics. Empty parts are skipped, so "A", "#t#" and "c" give
        // "A c #t#" by default.
        when (position) {
            "最前" -> {
                if (text.isNotEmpty()) parts.add(text)
                if (topics.isNotEmpty()) parts.add(topics)
                if (comment.isNotEmpty()) parts.add(comment)
            }
            "最后" -> {
                if (comment.isNotEmpty()) parts.add(comment)
                if (text.isNotEmpty()) parts.add(text)
                if (topics.isNotEmpty()) parts.add(topics)
            }
            else -> {
                if (text.isNotEmpty()) parts.add(text)
                if (comment.isNotEmpty()) parts.add(comment)
                if (topics.isNotEmpty()) parts.add(topics)
            }
        }
        return parts.joinToString(" ").trim()
    }

    /** 切分话题字符串为列表 */
    fun splitTopics(topicsText: String): List<String> =
        topicsText.split(Regex("\\s+")).map { it.trim() }.filter { it.isNotEmpty() }
}
