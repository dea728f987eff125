/*
 * Immutable row of the pattern list: its shown name, an icon resource id, whether it needs
 * premium, and the timing it plays.
 */
package model;

public final class PatternItem
{
    public final String name;
    public final int icon;
    public final boolean premium;
    public final VibrationPattern pattern;

    public PatternItem(String name, int icon, boolean premium, VibrationPattern pattern)
    {
        this.name = name;
        this.icon = icon;
        this.premium = premium;
        this.pattern = pattern;
    }
}
