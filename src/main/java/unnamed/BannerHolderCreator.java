/*
 * Gives the banner a new holder for each page. Each holder builds one SimpleDraweeView that crops
 * its picture to fill the page, and loads the page's image address into it whenever the page is
 * bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valsazo.cdq.bean.ImageBean;
import com.valsazo.cdq.widgets.ImageBannerView;

/**
 * Makes one banner page: a picture filling the page, loaded from the banner's image address.
 */
public class BannerHolderCreator implements CBViewHolderCreator<Holder<ImageBean>> {
    public final ImageBannerView view;

    public BannerHolderCreator(ImageBannerView view) {
        this.view = view;
    }

    @Override
    public Holder<ImageBean> createHolder() {
        return new Holder<ImageBean>() {
            // Set by createView and read by UpdateUI, so createView must run first for this
            // holder. Each holder keeps its own view.
            SimpleDraweeView imageView;

            @Override
            public View createView(Context context) {
                imageView = new SimpleDraweeView(context);
                // CENTER_CROP scales the picture to cover the whole page and cuts off what
                // overflows, so no empty bars show.
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void UpdateUI(Context context, int position, ImageBean data) {
                ImageLoader.with(context).loadImage(imageView, data.getImg());
            }
        };
    }
}
