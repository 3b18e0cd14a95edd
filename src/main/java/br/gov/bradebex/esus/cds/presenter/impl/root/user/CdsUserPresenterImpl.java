/*
 * Presents the user area. On the first, incremental load it fetches the root presenter, creates
 * its own view and fills the view's menu from the admin options. It then either redirects a bare
 * visit to this path to the main page, or binds its view into the root presenter. Child views and
 * the footer are placed inside this view. Menu clicks are mapped back to options through
 * userOptions, where each option's slot index serves as its action code. A call to applyParameters
 * with incrementalLoad true must come first, since that call sets rootPresenter, view and
 * userOptions.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user;

import br.gov.braretro.presentation.api.behavior.annotation.Implements;
import br.gov.bradebex.esus.EsusRootPresenter;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.extension.PathExtensionImpl;
import br.gov.bradebex.esus.extension.interfaces.ExternalAdminOption;
import br.gov.bradebex.esus.extension.interfaces.MenuOption;
import br.gov.bradebex.esus.types.ActionConfig;
import br.gov.bradebex.esus.user.EsusUserPresenter;
import br.gov.bradebex.esus.user.EsusUserView;

import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Implements(value = EsusUserPresenter.class)
public class CdsUserPresenterImpl extends BasePresenter<EsusUserView, CdsUserPath>
        implements EsusUserPresenter {

    private static final Logger logger = LoggerFactory.getLogger(CdsUserPresenterImpl.class);

    private EsusRootPresenter rootPresenter;
    private View contentView;
    /**
     * Three fixed slots (0 CNES, 1 Exportar, 2 Sobre); a slot is null when that option was not
     * found, and the slot index is the code sent back to onActionClicked.
     */
    private List<MenuOption> userOptions;

    public CdsUserPresenterImpl(Application app, CdsUserPath path) {
        super(app, path);
    }

    /**
     * Always returns true; the view and menu are built only when incrementalLoad is true, so a
     * later non-incremental call reuses the view built earlier.
     */
    public boolean applyParameters(WebFlowURL uri, boolean incrementalLoad) throws Exception {
        if (incrementalLoad) {
            rootPresenter = app.getPresenter(EsusRootPresenter.class);
            view = app.createView(EsusUserView.class, this);

            List<ActionConfig> menuOptions = buildMenuOptions();
            view.setMenuOptions(menuOptions);
        }

        // the user path itself has no content of its own; redirect to the main page
        if (uri.getPath() == this.path && this.path instanceof CdsUserPath) {
            // The path is compared by reference, so only the very same path object triggers the
            // redirect, and in that case the view is neither given its image nor bound to the
            // root.
            app.go(((CdsUserPath) CdsWebFlow.ROOT).getMain().newURL(app));
        } else {
            // Runs on every non-redirect call, so a view must already exist from an earlier
            // incremental load.
            view.setImage64("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMgAAAAfCAYAAACiY4IJAAAABHNCSVQICAgIfAhkiAAAAAlwSFlzAAALEgAACxIB0t1+/AAAABx0RVh0U29mdHdhcmUAQWRvYmUgRmlyZXdvcmtzIENTNui8sowAAAAWdEVYdENyZWF0aW9uIFRpbWUAMTIvMTQvMTIA/xhdAAAKE0lEQVR4nO2cf0yTdx7H30/7tLSlRXsQdsVrokFOz7rzOMkFt9vg6nmuXpjnJTdlB47JXKJuF4Z/eMu5XG8b6DkDno4dyY5tAQzTqYcJoUywMxUpuM4NpBe1TMABYm1h0B9PoQ997g/6YK1tQaRCsueVNKHP8/l+3p/v58Pn+T6/UgJ+GIYRAYgFIARAgIPjhwcDYByAiyAID+BvBIZhZABk8xgYB8dCw0EQhIP0rxxcc3Bw3I+MYRgvr7Ozc9F8R8LBsRDp7OxcxFMoFOR8B8LBsRBRKBQkwTBM0nwHwsGxUOHNdwAcHAsZrkE4OCLANQgHRwS4BuHgiMDjahAlgH8AOOX/7JzhuP4Z+o6bZVzr/PHMlFNBnyMAVI9BNxxKfwxsLEr/p3+WcYWDrUOwbxWAj/z6c6k7V/l5ZB5HgzzHMExjX1+fvKampq6uru7C6OjoegB758I5RVEvOp3ONbMZa7FYZMPDww/zkHRdTU1NnVqtPrhz585jbW1tvQzDnAbwQpR1QxHHMEyjXq83s7E4nc4snU5na2trq71w4cLwI/p/gGDf4+Pj+65du2ZTq9UH51J3jvIzJ0T7GUgcwzBH6uvrayorKz9NT0+3Xr9+XVBWVtackJDgqKqqYu2UAH4CwAxgNII/1s7o/64iCGITRVGUVCqlA7djclUxhvDB7p+pxn2kpaUNZGdnm8xmM1lRUWFpamoaevPNN9/h8XgNAbGH05+JbnAO4vzj+gB8x250Op1rJiYmhgwGw9mCgoKhiooKi9vtFpSXl1NNTU1fKBQKq3+s0u9zXYBvNg5zgAZrF7xvCo1GE+hbJRQK1xMEcUyv1wsABO6bbk6zyc90NY0KUX0OMjY29vuJiYni/fv3a0pKSgbCmB3x+XxPut1uU2xs7G8IgjgM4KR/Xz+AJcF2Uqk0E8AOu92+ViKRFFIU9SWPx+tZvHhxEYBT4+PjbpqmnRKJJAXAhmA9mqaf9Hq9l/l8/iqXyyWSy+Ubw2ng/n+UfovF8nJKSso5dkN1dbUsKyvrc5FIdCwmJqYmgv6MdINyoGQY5rTL5fpCIpGk8Xi89wA0AIDBYFj97LPPfg6gxG871Txs3pxO5zMikUhLkmSv2+32iMXiNIIgdB6PJ54kySUkSfYCKAiwu0pRFBUTE/NbHo9XD+DvIerQD2CJ3W7fHh8ff2BoaKg+IPch6xUbG7uWIIg/YrJJZpOf6WoaNaJ6iuVwONa6XK67EZrjBZfLtTYzM3N/fn7+R4cOHTrq8/neCWU3MjKygrX77LPPTng8nl1FRUVNTqfTdvHixS9ef/31TwHg/fffP7F58+aS7OzsstHR0VhMHjmn/IyNjWWo1er9eXl5n5w7d65xOo3p5piTk+Pwer2u77//fkUE/Yi64XJAUdSLPT09Xfn5+R9lZmbu12q1V9hBLpfr28rKyqPj4+N/BtCKyXP2+47At2/fFpMkuXL37t0V2dnZZT09PV1Wq1W5devWf+/atesIgD8F2hUWFtbk5eV9sm/fvgMAXkGEa7uioqImAAjMfQDPjY2NZbBzysjIeMtsNrtnmZ/pahpVonqKNTAwMLRs2TJxuP137txZNTg4aDIYDEYAqK6uHuDxeP/EZAKMgXaLFi36scFg2AsAXq/3R263e6ykpGRgeHh4YtWqVbaqqqpvAWD16tWXXnvttZ8DUFEUJbFYLLKUlJQpP319fQZWr6OjI3k6DZFINO08+Xy+z263e5544omQ+nFxcRF1w+Wgqqqq+aWXXtp24sSJfZhcOaZyotFoKK1W+3FGRkbLxo0bV+zdu/dlsVj8LkmSW4Lj27NnT5tKpaItFst3IyMjOHv2rNlsNj9Q+/z8/K9UKhWt0+luud1um8/nWyOVSi+GmjN70AvMPYvNZvtVb2/v1HwDedj8hBvD1jTaRHUFsVgsRplMthRhzi09Hg+ZmJg4FUNOTo4DADo6Oh6wu3nz5ldqtfqgWq0+uH79+r9t2bLlrRAulRkZGbWDg4Mrm5qaesfHx93BfhISEhzsd7FYTM9CI5g4uVy++vLlyxfC6U+nGy4HSqXySmZm5l8+/PDDOqfT+QdM3gmcQqvVWo1G48Xly5efOHPmzMcEQYTMs0qlogFAKBR6hUKhN3BbKDuNRkNJJJKEmzdvPmAzE1wulzApKeSZ+0PnJ3DM+fPnH6hptIlqg0gkkv+1t7c30jR9FPeWxThM3sHaabFYvomPj38G95byF9xut62jo6Mz0I/JZGpevnz5L/V6/Q29Xm8yGAx9er2eYvfHxMTEAfdOSbRa7X8dDseXQqFQEujn9u3bXQqFYhOrp1Ao1s9UIwxKhmHOtLe3NyYkJLSH04+kGykHGo0mwWg09ojF4sYbN27csFqtygDt5+C/XZ6Tk+PYtGmTpLu7+woeDdZ/yDrMFJPJ1JyYmKjBvTmtAxA3m/xMV9NoE9UG0Wg0VHFx8QGz2dzh8/mOYvIi7vLdu3dXHTp0qOXq1avn9Xr9GYZhmgA0UhSVe+zYsffYoygLRVGXAu18Pt8ng4ODPwWA9vZ2vVKpfBdAY319fXtSUtLPysvL//P8888Xdnd3mwL9NDQ01Hd1dV0BcBnAKavVOjETjUCWLl36V0ye7zcyDHO6tbW1tbi4+IBGo6GqqqqaQ+lH0o2UA5vNlswwzOmcnJwzK1euTNPpdLXsuNbWVqf/dvk1AG18Pv/JDz74oPQRyoWJiYl/AWikaXpfqDrMFIqiLjU0NBz3z7fR4/Hs7uvrE8wmP4FjsrKyHqhptHksb/Pm5uYmd3V1JXk8HpFAIKAVCoW1uLj4ukqlogsLC5OMRmOyQCCgSZL07tix4zpbmNTU1A1ff/11IwAE2gGAWq3+VqvVWgsLC5Oam5tXiEQiz6uvvtpZVlb2C4FAQMvl8lGRSESnp6db33jjjal781u3bl3R3d2dJJVKHUuWLBnu7++X6/V6UyQNdmxqauoGmUzmJEnSS9O0wOv1kmvWrLlVXl7eCwA6nU789ttvp4XSn6luYA5KS0vlJ0+eXB0qN9XV1bLjx48n2+12OZ/PpxMTE4fYnLJ5Ky0tlVdWVqaxOczNzU0GAPaagbWzWCy/S0lJ+VitVm9m57Vnz55vQtUh+O/t27eb2PwG14utS2xsLHX48OHOW7duCR42P8E5FYvFdHp6urWgoGDOn/OEgnvdnQNsg+DeLVoOP9y7WByoq6v7MjU1NW++41iIcCsIB0cEuBWEgyMCXINwcESA19/fzzUJB0cI7HY7wWtoaODPdyAcHAuR2tpaknjqqaeTL11qnu6JMQfHD46nn/61mNfS0mLbti1bOt/BcHAsJLZty5a2tLTY+ADGzGZzTG1trRyAb9myZT6J5LG+7sLBsSCw2+1EZWWlMD//lUV6vX4EYGwBv+JOLAaQiMlfeOcu3Dl+iPgAuADcAZgRAPg/8CWebw8HfC8AAAAASUVORK5CYII=");
            // Hands this view to the root presenter so it becomes the root's content.
            rootPresenter.bindChildView(view);
        }

        return true;
    }

    public void publishParameters(WebFlowURL uri) {

    }

    public void bindChildView(View view) {
        // The reference check skips re-setting content when the same child view is bound again.
        if (contentView != view) {
            this.view.setContent(view);
            contentView = view;
        }
    }

    /**
     * Builds one ActionConfig per option found, in slot order, and stores the slots in userOptions
     * as a side effect.
     */
    private List<ActionConfig> buildMenuOptions() {
        // fixed menu order: CNES, Exportar, Sobre
        final ExternalAdminOption[] arrayUserOption = new ExternalAdminOption[3];
        // Names are matched exactly and case-sensitively; any other name is ignored, and a
        // repeated name overwrites the earlier one in its slot.
        List<ExternalAdminOption> adminOptions = PathExtensionImpl.getInstance().getAdminOptions();

        for (ExternalAdminOption externalAdminOption : adminOptions) {
            if (externalAdminOption.getName().equals("Sobre")) {
                arrayUserOption[2] = externalAdminOption;
            }
            else if (externalAdminOption.getName().equals("Exportar")) {
                arrayUserOption[1] = externalAdminOption;
            }
            else if (externalAdminOption.getName().equals("CNES")) {
                arrayUserOption[0] = externalAdminOption;
            }
        }
        // Kept as a field so onActionClicked can look up an option by the same index used as its
        // code.
        userOptions = new ArrayList<>(Arrays.asList(arrayUserOption));
        final List<ActionConfig> menuOptions = new ArrayList<>();

        for (MenuOption menuOption : userOptions) {
            // A null slot from a missing option gets no menu entry.
            if (menuOption == null) {
                continue;
            }
            ActionConfig cfg = new ActionConfig();
            // indexOf gives the slot index, so codes stay fixed even with gaps: if only Exportar
            // and Sobre exist, the menu gets codes 1 and 2 and no code 0.
            cfg.code = userOptions.indexOf(menuOption);
            cfg.name = menuOption.getName();
            if (cfg.name.equals("Sobre")) {
                // Only the Sobre entry is marked with split.
                cfg.split = true;
            }
            menuOptions.add(cfg);
        }

        return menuOptions;
    }

    @Override
    public void onActionClicked(Integer code) {
        try {
            // The code is used directly as a slot index; a null code fails when unboxed and leaves
            // through the RuntimeException catch.
            MenuOption menuOption = userOptions.get(code);

            if (menuOption != null) {
                menuOption.getAction().execute(app);
            }
        } catch (IndexOutOfBoundsException ex) {
            // A code outside 0..2 is logged and otherwise ignored.
            logger.warn("c\u00f3digo n\u00e3o esperado: " + code);
        } catch (RuntimeException exn) {
            // Runtime exceptions are rethrown unchanged here so the final catch does not wrap them
            // a second time.
            throw  exn;
        } catch (NotAuthorizedException exn) {
            // A NotAuthorizedException from the action is shown to the user instead of being
            // thrown.
            view.showNotAuthorized();
        } catch (Exception exn) {
            // Any other checked exception is wrapped so this method needs no throws clause.
            throw new RuntimeException(exn);
        }
    }

    @Override
    public void onLogoClicked() {
        // Goes to the same main-page URL that applyParameters redirects to for a bare user path.
        go(((CdsUserPath) CdsWebFlow.ROOT).getMain().newURL(app));
    }

    @Override
    public void drawFootWidget(View view) {
        // Places the given widget view as this view's footer.
        this.view.setFooter(view);
    }

    public void goBack(boolean atualizarPagina) {
    }
}
