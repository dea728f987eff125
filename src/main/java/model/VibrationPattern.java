/*
 * Immutable timing of one pattern; all seven values are fixed by the constructor.
 */
package model;

/**
 * Three vibrations, each followed by its pause, in milliseconds, played repeatCount times.
 */
public final class VibrationPattern
{
    /**
     * For example, with 150, 70, 150, 70, 150 and 500 as the six times, one cycle vibrates three
     * times and lasts 150+70+150+70+150+500 = 1090 ms.
     */
    public final int repeatCount;
    public final int firstVibration;
    public final int firstPause;
    public final int secondVibration;
    public final int secondPause;
    public final int thirdVibration;
    public final int thirdPause;

    public VibrationPattern(int repeatCount, int firstVibration, int firstPause, int secondVibration,
                            int secondPause, int thirdVibration, int thirdPause)
    {
        this.repeatCount = repeatCount;
        this.firstVibration = firstVibration;
        this.firstPause = firstPause;
        this.secondVibration = secondVibration;
        this.secondPause = secondPause;
        this.thirdVibration = thirdVibration;
        this.thirdPause = thirdPause;
    }
}
