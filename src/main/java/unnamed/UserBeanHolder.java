package unnamed;

import com.google.gson.reflect.TypeToken;
import com.valsazo.cdq.bean.UserBean;

/**
 * A Gson TypeToken typed for UserBean that adds nothing of its own.
 */
public final class UserBeanHolder extends TypeToken<UserBean>   {

    public UserBeanHolder() {
        super();
    }
}
