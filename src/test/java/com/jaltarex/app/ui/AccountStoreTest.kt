/*
 * Checks AccountStore's helpers on the prefs file from TestSupport.prefs. Account "VIP1111111"
 * reads and writes bare keys such as "nickname" and "gender". Every other account uses keys of the
 * form "u_<account>_<field>". When a value is unset, nickname falls back to the account name
 * (DEFAULT_NICKNAME for VIP1111111), gender to "女" and phone to "".
 */
package com.jaltarex.app.ui

import com.jaltarex.app.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountStoreTest {
    @Test fun accountRule() {
        // The passing names are 3 to 20 characters of letters, digits, "_" and "-". The failing
        // ones have 2 or 21 characters, or a space, dot, "@" or "/".
        for (ok in listOf("abc", "a_b-c", "User2024", "x".repeat(20))) assertTrue(ok, AccountStore.isValidAccount(ok))
        for (bad in listOf("ab", "x".repeat(21), "a b c", "a.bc", "me@mail", "abc/")) assertFalse(bad, AccountStore.isValidAccount(bad))
    }

    @Test fun keysPerAccount() {
        val sp = TestSupport.prefs()
        // Before any write, VIP1111111 gets DEFAULT_NICKNAME, whereas an unknown account such as
        // "carol" gets its own name.
        assertEquals(AccountStore.DEFAULT_NICKNAME, AccountStore.nicknameOf(sp, "VIP1111111"))
        AccountStore.setNickname(sp, "VIP1111111", "老号")
        AccountStore.setNickname(sp, "bob", "小鲍")
        AccountStore.setPhone(sp, "bob", "13800000000")
        AccountStore.setGender(sp, "VIP1111111", "男")
        assertEquals("老号", sp.getString("nickname", null))
        assertEquals("小鲍", sp.getString("u_bob_nickname", null))
        assertEquals("13800000000", sp.getString("u_bob_phone", null))
        assertEquals("男", sp.getString("gender", null))
        assertEquals("女", AccountStore.genderOf(sp, "bob"))
        assertEquals("", AccountStore.phoneOf(sp, "VIP1111111"))
        assertEquals("carol", AccountStore.nicknameOf(sp, "carol"))
    }

    @Test fun createdDateWrittenOnce() {
        val sp = TestSupport.prefs()
        AccountStore.ensureCreatedDate(sp, "bob")
        assertEquals(AccountStore.today(), AccountStore.createdOf(sp, "bob"))
        // A fixed earlier date is written by hand, so the second ensureCreatedDate is seen to
        // leave an existing value alone.
        sp.edit().putString("u_bob_created_date", "2020-01-01").commit()
        AccountStore.ensureCreatedDate(sp, "bob")
        assertEquals("2020-01-01", AccountStore.createdOf(sp, "bob"))
        // For VIP1111111, ensureCreatedDate writes no bare "created_date" key, and createdOf
        // returns DEFAULT_CREATED.
        AccountStore.ensureCreatedDate(sp, "VIP1111111")
        assertFalse(sp.contains("created_date"))
        assertEquals(AccountStore.DEFAULT_CREATED, AccountStore.createdOf(sp, "VIP1111111"))
    }
}
