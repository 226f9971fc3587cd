package unnamed;

import com.valsazo.cdq.bean.UserBean;

/**
 * A BaseEntityList typed for UserBean that adds nothing of its own.
 */
public final class UserBeanHolder extends BaseEntityList<UserBean>   {

    public UserBeanHolder() {
        super();
    }
}
