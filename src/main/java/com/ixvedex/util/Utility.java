/*
 * Text and array helpers for the message screens.
 */
package com.ixvedex.util;

import java.util.Random;

public class Utility {

    /** Shuffles the array in place (Fisher-Yates). */
    public static void shuffleArray(String[] array) {
        Random random = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            String tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    /** Returns the text with everything but letters, their marks, digits and white space removed. */
    public static String removeSpecialCharacters(String text) {
        return text.replaceAll("[^\\p{L}\\p{M}\\p{N}\\s]", "");
    }
}
