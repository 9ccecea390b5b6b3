/*
 * Text and array helpers for the message screens, and the store link of the other screens.
 */
package com.ixvedex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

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

    /** Opens a market: intent; with no store app to handle it, shows a toast instead. */
    public static void startStore(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "No store app is installed on your device.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
