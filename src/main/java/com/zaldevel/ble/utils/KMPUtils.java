/*
 * Finds the first index of a byte pattern in a byte array by Knuth-Morris-Pratt matching.
 */
package com.zaldevel.ble.utils;

/**
 * Byte pattern search (Knuth-Morris-Pratt).
 */
public class KMPUtils {
    /**
     * @return the index of the first occurrence of pattern in source, or -1
     */
    public static int kmpSearchBytes(byte[] source, byte[] pattern) {
        if (source == null || pattern == null || pattern.length == 0 || source.length < pattern.length) {
            return -1;
        }
        // next[i] is the length of the longest proper prefix of pattern[0..i] that is also its
        // suffix; for ABAB it is [0,0,1,2].
        int[] next = new int[pattern.length];
        for (int i = 1, k = 0; i < pattern.length; i++) {
            while (k > 0 && pattern[i] != pattern[k]) k = next[k - 1];
            if (pattern[i] == pattern[k]) k++;
            next[i] = k;
        }
        for (int i = 0, k = 0; i < source.length; i++) {
            while (k > 0 && source[i] != pattern[k]) k = next[k - 1];
            if (source[i] == pattern[k]) k++;
            // Returning at once keeps k below pattern.length, so pattern[k] is never read past the
            // end.
            if (k == pattern.length) return i - k + 1;
        }
        return -1;
    }
}
