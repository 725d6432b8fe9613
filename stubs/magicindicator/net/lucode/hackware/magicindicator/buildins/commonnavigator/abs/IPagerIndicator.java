// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a JitPack library not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    void onPositionDataProvide(List<Rect> titleBounds);
}
