/*
 * Callback from PatternAdapter when a row is selected, with the seek bar's level.
 */
package adapter;

import model.PatternItem;

public interface PatternListener
{
    void onPatternSelected(PatternItem patternItem, int mode);
}
