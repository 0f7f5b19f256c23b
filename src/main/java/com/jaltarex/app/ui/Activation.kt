package com.jaltarex.app.ui

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Time-limited activation codes + trial.
 * Code format: 16 chars = 类型 1 + 随机码 11 + 校验 4（HMAC-SHA256），显示为 XXXX-XXXX-XXXX-XXXX。
 * - 类型：M 月度 / Y 年度 / P 永久
 *
 * Each code is valid once (consumed after use). Trial is TRIAL_DAYS days from first launch.
 */
object Activation {
    /** 试用天数（自首次启动起算）。 */
    const val TRIAL_DAYS = 3L

    /** 永久有效标记。 */
    const val PERMANENT_EXPIRY = 4102444800000L // 2100-01-01 UTC

    const val PREFS_NAME = "jaltarex"
    const val KEY_FIRST_LAUNCH = "first_launch_at"
    const val KEY_EXPIRY = "activation_expiry"
    const val KEY_USED_CODES = "used_codes" // 已激活过的卡密(归一化)，防同一张卡反复激活
    const val KEY_LAST_EXPIRY_TIP = "last_expiry_tip" // 最后一次弹过到期提示的日期

    /**
     * HMAC key for the code checksum.
     */
    private const val HMAC_SECRET = "YOUR_HMAC_SECRET"

    /** 31 chars: 2-9 and A-Z without I/L/O, to avoid misreads. */
    const val ALPHA = "23456789ABCDEFGHJKMNPQRSTUVWXYZ"

    /** 类型 → 有效天数。P 永久在 activate 里走 PERMANENT_EXPIRY。 */
    fun daysForType(type: Char): Long = if (type == 'M') 30L else if (type == 'Y') 365L else Long.MAX_VALUE

    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Normalize user input: strip dashes/spaces, upper-case. */
    fun normalize(raw: String): String =
        raw.replace("-", "").replace(" ", "").uppercase(Locale.US)

    /** Display format: groups of 4 joined by "-". */
    fun formatGrouped(normalized: String): String =
        normalized.chunked(4).joinToString("-")

    /** 4-char checksum = first 20 bits of HMAC, mapped to ALPHA; null if any 5-bit group is 31. */
    fun checksum(type: Char, random11: String): String? {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(HMAC_SECRET.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val digest = mac.doFinal("JALTAREX-ACT:$type$random11".toByteArray(Charsets.UTF_8))
        val b0 = digest[0].toInt() and 0xFF
        val b1 = digest[1].toInt() and 0xFF
        val b2 = digest[2].toInt() and 0xFF
        val c0 = (b0 ushr 3) and 0x1F
        val c1 = ((b0 and 0x07) shl 2) or ((b1 ushr 6) and 0x03)
        val c2 = (b1 ushr 1) and 0x1F
        val c3 = ((b1 and 0x01) shl 4) or ((b2 ushr 4) and 0x0F)
        if (c0 == 31 || c1 == 31 || c2 == 31 || c3 == 31) return null
        return "${ALPHA[c0]}${ALPHA[c1]}${ALPHA[c2]}${ALPHA[c3]}"
    }

    /**
     * Validate format + 类型合法性 + checksum。
     * 卡密 = 类型 1(M/Y/P) + 随机 11 + 校验 4 = 16。
     */
    fun verify(raw: String): Boolean {
        val norm = normalize(raw)
        if (norm.length != 16) return false
        if (norm.any { it !in ALPHA }) return false
        val type = norm[0]
        if (type != 'M' && type != 'Y' && type != 'P') return false
        val random11 = norm.substring(1, 12)
        val expected = checksum(type, random11)
        return expected == norm.substring(12, 16)
    }

    /** 卡密类型 M/Y/P，校验失败返回 null。 */
    fun typeOf(raw: String): Char? = if (verify(raw)) normalize(raw)[0] else null

    /** Record first launch time (once). Returns timestamp. */
    fun ensureFirstLaunch(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Long {
        val existing = prefs.getLong(KEY_FIRST_LAUNCH, 0L)
        if (existing != 0L) return existing
        prefs.edit().putLong(KEY_FIRST_LAUNCH, now).apply()
        return now
    }

    /** Trial remaining days, rounded up. */
    fun trialRemainingDays(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Long {
        val first = ensureFirstLaunch(prefs, now)
        val trialEnd = first + TRIAL_DAYS * DAY_MS
        if (now >= trialEnd) return 0
        val remainMs = trialEnd - now
        return (remainMs + DAY_MS - 1) / DAY_MS // 向上取整
    }

    fun isInTrial(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Boolean =
        trialRemainingDays(prefs, now) > 0

    /** Valid while activation expiry not reached (or 永久). */
    fun isActivated(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Boolean {
        val expiry = prefs.getLong(KEY_EXPIRY, 0L)
        return expiry > now
    }

    /** 是否永久有效（P 类） */
    fun isPermanent(prefs: SharedPreferences): Boolean = prefs.getLong(KEY_EXPIRY, 0L) >= PERMANENT_EXPIRY

    fun expiry(prefs: SharedPreferences): Long = prefs.getLong(KEY_EXPIRY, 0L)

    /** Locked = neither in trial nor activated. */
    fun isLocked(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Boolean =
        !isInTrial(prefs, now) && !isActivated(prefs, now)

    /** 距到期天数（未激活/已失效/永久 → null） */
    fun daysUntilExpiry(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Long? {
        val expiry = prefs.getLong(KEY_EXPIRY, 0L)
        if (expiry <= now || expiry >= PERMANENT_EXPIRY) return null // 永久不弹
        val remainMs = expiry - now
        return (remainMs + DAY_MS - 1) / DAY_MS
    }

    /** 今日日期串（yyyy-MM-dd），控制每天只弹一次 */
    fun todayString(now: Long = System.currentTimeMillis()): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(now))

    /**
     * 到期前 1~3 天、且今天还没弹过 → 返回剩余天数（外部弹提示），否则 null。
     * 调用方弹完记得 markExpiryTipShown。
     */
    fun expiryTipDaysLeft(prefs: SharedPreferences, now: Long = System.currentTimeMillis()): Long? {
        val days = daysUntilExpiry(prefs, now) ?: return null
        if (days !in 1..3) return null
        val last = prefs.getString(KEY_LAST_EXPIRY_TIP, "")
        if (last == todayString(now)) return null // 今天已弹过
        return days
    }

    fun markExpiryTipShown(prefs: SharedPreferences, now: Long = System.currentTimeMillis()) {
        prefs.edit().putString(KEY_LAST_EXPIRY_TIP, todayString(now)).apply()
    }

    /** 该卡密是否用过 */
    fun isCodeUsed(prefs: SharedPreferences, raw: String): Boolean {
        val used = prefs.getStringSet(KEY_USED_CODES, emptySet()) ?: emptySet()
        return used.contains(normalize(raw))
    }

    /**
     * 激活结果：成功（类型 + 新到期时间）、无效、已用过。
     */
    sealed class ActivateResult {
        data class Activated(val type: Char, val expiry: Long) : ActivateResult()
        object Invalid : ActivateResult()
        object AlreadyUsed : ActivateResult()
    }

    /** 激活：累加有效期（P 类直接永久），标记已用。 */
    fun activate(prefs: SharedPreferences, raw: String, now: Long = System.currentTimeMillis()): ActivateResult {
        val norm = normalize(raw)
        if (!verify(norm)) return ActivateResult.Invalid
        if (isCodeUsed(prefs, norm)) return ActivateResult.AlreadyUsed
        val type = norm[0]
        val currentExpiry = prefs.getLong(KEY_EXPIRY, 0L)
        val newExpiry = if (type == 'P') PERMANENT_EXPIRY
        else {
            val base = if (currentExpiry > now) currentExpiry else now
            base + daysForType(type) * DAY_MS
        }
        val used = (prefs.getStringSet(KEY_USED_CODES, emptySet()) ?: emptySet()).toMutableSet()
        used.add(norm)
        prefs.edit()
            .putLong(KEY_EXPIRY, newExpiry)
            .putStringSet(KEY_USED_CODES, used)
            .apply()
        return ActivateResult.Activated(type, newExpiry)
    }

    private const val DAY_MS = 86_400_000L
}
