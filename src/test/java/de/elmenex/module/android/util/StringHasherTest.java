/*
 * Checks that StringHasher.md5 gives lowercase hex of UTF-8 text, including a non-ASCII name, and
 * that hash gives an empty string for an algorithm the platform does not know.
 */
package de.elmenex.module.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringHasherTest
{
    @Test
    public void md5GivesLowercaseHexOfTheUtf8Bytes()
    {
        assertEquals("5eb63bbbe01eeed093cb22bb8f5acdc3", StringHasher.md5("hello world"));
        assertEquals("e35bc0a78f1c870124dfc1bbbd23721f", StringHasher.md5("Müller"));
    }

    @Test
    public void unknownAlgorithmGivesEmptyString()
    {
        assertEquals("", StringHasher.hash("x", "NO-SUCH-ALGORITHM"));
    }
}
