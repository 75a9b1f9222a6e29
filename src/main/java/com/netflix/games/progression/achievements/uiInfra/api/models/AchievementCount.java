/*
 * Holds an immutable pair of unlocked and total counts with value-based equals, hashCode and
 * toString, plus a static XOR decoder whose key table is built on first use and shared by later
 * calls.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models;

public final class AchievementCount {
    /**
     * Null until the first xorDecode call; once filled it holds 32767 keys, so an input longer
     * than that runs past its end and throws.
     */
    public static char[] xorKeyTable;
    public final int unlocked;
    public final int total;

    public AchievementCount(int unlocked, int total) {
        this.unlocked = unlocked;
        this.total = total;
    }

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    public static String xorDecode(String input) {
        if (xorKeyTable == null) {
            char[] table = new char[32767];
            xorKeyTable = table;
            int r = 3;
            for (int i = 0; i < 32767; i++) {
                r = ((r + (r ^ i)) + 116) % 63;
                xorKeyTable[i] = (char) r;
            }
        }
        char[] output = new char[input.length()];
        char[] inputCharArray = input.toCharArray();
        for (int i2 = 0; i2 < input.length(); i2++) {
            // output starts zeroed, so the addition just stores the XOR; applying the same keys at
            // the same positions again gives back the input.
            output[i2] = (char) (output[i2] + (inputCharArray[i2] ^ xorKeyTable[i2]));
        }
        return new String(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AchievementCount)) {
            return false;
        }
        AchievementCount achievementCount = (AchievementCount) obj;
        if (this.unlocked != achievementCount.unlocked) {
            return false;
        }
        return this.total == achievementCount.total;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so unlocked 3 and total 10 hash to 3 * 31 +
        // 10 = 103.
        return (Integer.hashCode(this.unlocked) * 31) + Integer.hashCode(this.total);
    }

    @Override
    public final String toString() {
        return "AchievementCount(unlocked=" + this.unlocked + ", total=" + this.total + ')';
    }
}
