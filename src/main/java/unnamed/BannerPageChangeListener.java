package unnamed;

import android.support.v4.view.ViewPager;

import com.valsazo.cdq.bean.ImageBean;
import com.valsazo.cdq.widgets.ImageBannerView;

/**
 * Shows the title of the banner page on screen, when the banner's title row is shown.
 */
public class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImageBannerView view;

    public BannerPageChangeListener(ImageBannerView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        if (!ImageBannerView.isTitleHidden(this.view)) {
            ImageBean banner = (ImageBean) ImageBannerView.getBanners(this.view).get(position);
            ImageBannerView.getTitleView(this.view).setText(banner.getTitle());
        }
    }
}
