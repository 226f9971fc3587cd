package unnamed;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * ConvenientBanner's page-tap listener (onItemClick(int)) under the name ImageBannerView implements.
 */
public interface BannerItemClickListener extends OnItemClickListener {
}
