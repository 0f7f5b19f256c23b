/*
 * Checks ComposeUtil's two text builders with literal strings. filterOriginalTopics removes some
 * #…# topics from the original text. compose joins original text, copy and topics in one of three
 * orders named by a position string.
 */
package com.jaltarex.app.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeUtilTest {
    @Test fun topicFilterDropsShortTagsOnly() {
        // A tag with 31 characters between the hashes; the expected result keeps it. #风景# and #x#
        // are removed, and #a b# survives. With the flag true, the surrounding spaces are trimmed
        // and collapsed. With it false, the text comes back unchanged, double space included.
        val long = "#" + "长".repeat(31) + "#"
        assertEquals("看 好 #a b# $long", ComposeUtil.filterOriginalTopics(" 看 #风景# 好 #a b# #x# $long", true))
        assertEquals("a  #x# b", ComposeUtil.filterOriginalTopics("a  #x# b", false))
    }

    @Test fun threePositions() {
        // Arguments in order are original, copy, topics, position, then two flags. Topics are
        // passed with outer spaces, and the expected strings show them trimmed.
        fun c(pos: String, copy: String = "文案") = ComposeUtil.compose("原文", copy, " #话题# ", pos, true, false)
        assertEquals("文案 #话题# 原文", c("最前"))
        assertEquals("原文 文案 #话题#", c("最后"))
        assertEquals("文案 原文 #话题#", c("前后"))
        assertEquals("原文 #话题#", c("前后", copy = "  ")) // a blank part leaves no gap
    }

    @Test fun autoCopyOffKeepsOnlyTheFilteredOriginal() {
        // With the fifth argument false, the copy and topics are dropped entirely. The sixth
        // argument alone then decides whether #t# is filtered from the trimmed original.
        assertEquals("原 文", ComposeUtil.compose(" 原 #t# 文 ", "文案", "#x#", "最前", false, true))
        assertEquals("原 #t# 文", ComposeUtil.compose(" 原 #t# 文 ", "文案", "#x#", "最前", false, false))
    }
}
