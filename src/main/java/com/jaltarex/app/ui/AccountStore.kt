/*
 * Reads and writes each account's profile and password in a SharedPreferences instance that the
 * caller passes to every method. The built-in demo account keeps flat legacy keys, while other
 * accounts get keys prefixed u_<account>_ through key(). Email and password skip key() and use
 * their own login_/user_ or reg_email_/reg_pwd_ keys. An account counts as registered once its
 * reg_pwd_ key exists. Every write uses apply(), so the same process sees it at once and it
 * reaches disk in the background.
 */
package com.jaltarex.app.ui

import android.content.SharedPreferences
import android.util.Base64
import android.util.Patterns
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * 账号本人资料的读写入口。
 *  - VIP1111111 的旧键（user_email/nickname/gender/created_date 等）保持不变；
 *    其它账号走命名空间键 u_<账号>_xxx，互不串扰。
 */
object AccountStore {

    // 内置演示账号
    const val DEFAULT_ACCOUNT = "VIP1111111"
    /**
     * These are fallbacks used only when the demo account's legacy keys have never been written.
     */
    const val DEFAULT_EMAIL = "demo@mail.example"
    const val DEFAULT_NICKNAME = "《我在人间凑数的日子》"
    const val DEFAULT_CREATED = "2024-11-26"

    /** 当前登录账号（未登录时兜底演示账号）。 */
    fun currentAccount(prefs: SharedPreferences): String =
        prefs.getString("login_account", DEFAULT_ACCOUNT) ?: DEFAULT_ACCOUNT

    /** 3~20 位，仅字母、数字、下划线、连字符。 */
    fun isValidAccount(account: String): Boolean =
        account.length in 3..20 && account.all { it.isLetterOrDigit() || it == '_' || it == '-' }

    /**
     * 注册时防撞号：拒绝用户名已存在（含内置 VIP1111111）。
     */
    fun isAccountTaken(prefs: SharedPreferences, account: String): Boolean {
        // The demo account keeps its password under login_password, not reg_pwd_, so contains()
        // alone would report it as free.
        return if (account == DEFAULT_ACCOUNT) true else prefs.contains("reg_pwd_$account")
    }

    /**
     * 该账号是否已注册过：看是否写过 reg_pwd_<account>。
     */
    fun isRegistered(prefs: SharedPreferences, account: String): Boolean {
        // This returns false for the demo account, unlike isAccountTaken.
        return prefs.contains("reg_pwd_$account")
    }

    /** 邮箱校验：必须是 a@b.c 格式。 */
    fun isEmailValid(email: String): Boolean =
        android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** 今日（yyyy-MM-dd）。 */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** 读写键：VIP1111111 沿用旧键，其它账号走 u_<账号>_ 命名空间。 */
    private fun key(account: String, name: String): String =
        if (account == DEFAULT_ACCOUNT) name else "u_${account}_$name"

    /**
     * Email does not use key(). The demo account reads user_email with a built-in fallback, and
     * other accounts read reg_email_<account> with an empty fallback.
     */
    fun emailOf(prefs: SharedPreferences, account: String): String = if (account == DEFAULT_ACCOUNT) {
        prefs.getString("user_email", DEFAULT_EMAIL) ?: DEFAULT_EMAIL
    } else {
        prefs.getString("reg_email_$account", "") ?: ""
    }

    /**
     * 绑定/更新账号邮箱。
     */
    fun setEmail(prefs: SharedPreferences, account: String, email: String) {
        // These write the same two keys that emailOf reads, so a later read returns this value.
        if (account == DEFAULT_ACCOUNT) {
            prefs.edit().putString("user_email", email).apply()
        } else {
            prefs.edit().putString("reg_email_$account", email).apply()
        }
    }

    /**
     * For other accounts the fallback is the account name, which is the same value register
     * writes. A nickname therefore never comes back empty.
     */
    fun nicknameOf(prefs: SharedPreferences, account: String): String =
        prefs.getString(key(account, "nickname"), defaultNickname(account)) ?: defaultNickname(account)

    private fun defaultNickname(account: String): String = if (account == DEFAULT_ACCOUNT) DEFAULT_NICKNAME else "$account"

    fun setNickname(prefs: SharedPreferences, account: String, nickname: String) {
        prefs.edit().putString(key(account, "nickname"), nickname).apply()
    }

    fun genderOf(prefs: SharedPreferences, account: String): String =
        prefs.getString(key(account, "gender"), "女") ?: "女"

    fun setGender(prefs: SharedPreferences, account: String, gender: String) {
        prefs.edit().putString(key(account, "gender"), gender).apply()
    }

    /** 个人中心「手机号」（空串=未绑定）。 */
    fun phoneOf(prefs: SharedPreferences, account: String): String =
        prefs.getString(key(account, "phone"), "") ?: ""

    fun setPhone(prefs: SharedPreferences, account: String, phone: String) {
        prefs.edit().putString(key(account, "phone"), phone).apply()
    }

    /**
     * 个人中心「注册日期」。VIP1111111 有默认 2024-11-26；
     * 其它账号注册时已写入当天（register），无则回退为空。
     */
    fun createdOf(prefs: SharedPreferences, account: String): String =
        prefs.getString(key(account, "created_date"), if (account == DEFAULT_ACCOUNT) DEFAULT_CREATED else "") ?: ""

    /**
     * 若某账号尚无「注册日期」（不可覆盖），则补写一次今日。
     */
    fun ensureCreatedDate(prefs: SharedPreferences, account: String) {
        // createdOf already supplies a default for the demo account, and the write below uses the
        // u_ prefix, which matches key() only for other accounts.
        if (account == DEFAULT_ACCOUNT) return
        // An existing date is never replaced, and an empty string means unset.
        if (createdOf(prefs, account).isNotEmpty()) return
        prefs.edit().putString("u_${account}_created_date", today()).apply()
    }

    /** 头像：本地文件路径（每账号一份），为 null 表示未设置。 */
    fun avatarPathOf(prefs: SharedPreferences, account: String): String? =
        prefs.getString(key(account, "avatar_path"), null)

    fun setAvatarPath(prefs: SharedPreferences, account: String, path: String) {
        prefs.edit().putString(key(account, "avatar_path"), path).apply()
    }

    /** 头像本地文件名（按账号隔离）。 */
    fun avatarFileName(account: String) = "avatar_${account}.jpg"

    /** 密码只存加盐散列 pbkdf2:<盐>:<散列>，不存明文。 */
    private fun hashPassword(password: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
        // PBKDF2 with HMAC-SHA1 runs 10000 iterations and yields 256 bits (32 bytes). The default
        // salt is 16 fresh random bytes, so hashing the same password twice gives different
        // strings.
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded
        // The result is pbkdf2:<salt>:<hash>. NO_WRAP keeps out newlines, and Base64 has no colon,
        // so split(":") later yields exactly three parts.
        return "pbkdf2:" + Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    /** 输入的密码与该账号存的是否一致；旧版存下的明文照旧比对。 */
    fun passwordMatches(prefs: SharedPreferences, account: String, password: String): Boolean {
        // An account with no stored password never matches.
        val saved = passwordOf(prefs, account) ?: return false
        if (!saved.startsWith("pbkdf2:")) return saved == password
        // The salt comes from part 1, and the input is rehashed with it. For saved "pbkdf2:S:H",
        // the input gives "pbkdf2:S:H2", which equals saved only when H2 equals H.
        return hashPassword(password, Base64.decode(saved.split(":")[1], Base64.NO_WRAP)) == saved
    }

    /**
     * The value may be a PBKDF2 string or a plain-text password.
     */
    fun passwordOf(prefs: SharedPreferences, account: String): String? {
        return if (account == DEFAULT_ACCOUNT) {
            prefs.getString("login_password", null)
        } else {
            prefs.getString("reg_pwd_$account", null)
        }
    }

    /** 重置/找回密码：写入该账号新密码的散列（本地存储）。 */
    fun setPassword(prefs: SharedPreferences, account: String, password: String) {
        if (account == DEFAULT_ACCOUNT) {
            prefs.edit().putString("login_password", hashPassword(password)).apply()
        } else {
            prefs.edit().putString("reg_pwd_$account", hashPassword(password)).apply()
        }
    }

    /**
     * 注册：写入密码散列；默认昵称用账号、性别默认女、
     * 写入注册日期（个人中心「注册：yyyy-MM-dd」用）。
     */
    fun register(prefs: SharedPreferences, account: String, password: String) {
        // One editor applies all four keys together. Existing values are overwritten without
        // checks, so callers check isAccountTaken first.
        prefs.edit()
            .putString("reg_pwd_$account", hashPassword(password))
            .putString("u_${account}_nickname", account)
            .putString("u_${account}_gender", "女")
            .putString("u_${account}_created_date", today())
            .apply()
    }
}
