/*
 * Main frame view built on PeEsusMainComposite. It forwards menu and logo clicks to the presenter
 * and turns ActionConfig lists into an ordered code-to-name map for the menu. Each setContent call
 * swaps the content, the header-right widget and the footer together. The header panel made in the
 * constructor holds at most one header-right widget at a time. A footer comes from a
 * HasFooterWidget and must be a BaseFooterWigdet whose widget is shown; otherwise the footer is
 * cleared.
 */
package br.gov.bradebex.esus;

import br.gov.braretro.presentation.api.behavior.HasFooterWidget;
import br.gov.braretro.presentation.api.behavior.HasHeaderRightWidget;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.braretro.view.impl.widget.frame.BaseFooterWigdet;
import br.gov.bradebex.esus.faces.PeEsusMainComposite;
import br.gov.bradebex.esus.types.ActionConfig;
import br.gov.bradebex.esus.user.EsusUserPresenter;
import br.gov.bradebex.esus.user.EsusUserView;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.passiveview.View;

import java.util.LinkedHashMap;
import java.util.List;

public class EsusUserViewImpl extends PeEsusMainComposite implements EsusUserView {

    private PeWidget<?> headerRightWidget;
    EsusUserPresenter presenter;
    private PeHorizontalPanel headerPanel;

    public EsusUserViewImpl(PeFacesApplication app, EsusUserPresenter presenter) {
        super(new PeEsusMainComposite.Attributes());
        this.presenter = presenter;
        // The handlers are bound by method name, so these strings must follow any rename.
        this.addEventListener(PeEsusMainComposite.MENU_CLICK, new PeDelegate(this, "slotOnMenuClick"));
        this.addEventListener(PeEsusMainComposite.LOGO_CLICK, new PeDelegate(this, "slotOnLogoClick"));

        // Esta Container criar um Header Right
        headerPanel = new PeHorizontalPanel();
        headerPanel.setAlias("header");
        PeHorizontalData layoutData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
        layoutData.grabWidth = 1;
        this.setHeaderWidget((PeWidget) headerPanel);
    }

    protected void slotOnMenuClick(PeEventObject event) {
        // The event's "code" is an option code that setMenuOptions put in the menu map.
        presenter.onActionClicked(event.getInteger("code"));
    }

    protected void slotOnLogoClick(PeEventObject event) {
        presenter.onLogoClicked();
    }

    public void release() {
        this.destroy();
    }

    @Override
    public void setMenuOptions(List<ActionConfig> menuOptions) {
        // The LinkedHashMap keeps list order. Because its keys are unique, the separator key -1
        // appears only once, at the position of the first split option. For example, A(1, split),
        // B(2, split), C(3) gives 1, -1, 2, 3.
        LinkedHashMap<Integer, String> options = new LinkedHashMap<Integer, String>();
        for (ActionConfig actionCfg : menuOptions) {
            options.put(actionCfg.code, actionCfg.name);
            if (actionCfg.split)
                options.put(-1, null);
        }
        super.setOptions(options);
    }

    @Override
    public void setFooter(View footerView) {

        // A view that offers a footer widget is unwrapped to that widget. Whatever remains
        // non-null must be a BaseFooterWigdet, or the cast throws.
        if (footerView instanceof HasFooterWidget) {
            HasFooterWidget hasFootView = (HasFooterWidget) footerView;
            footerView = hasFootView.getFooterWidget();
        }

        if (footerView != null) {
            PeWidget<?> widget = ((BaseFooterWigdet) footerView).getWidget();
            super.setFooterWidget(widget);
        } else {
            super.setFooterWidget(null);
        }
    }

    @Override
    public void openHelp() {
    }

    @Override
    public void showNotAuthorized() {
        EsusMessages.showMessageNotify("Permissão", "Usuário sem permissão para acessar o módulo");
    }

    @Override
    public void setContent(View view) {
        // The view must be a PeWidget. The header and footer are then derived from this same view.
        super.setContentWidget((PeWidget<?>) view);
        setHeaderRightWidget(view);
        setFootContent(view);
    }

    private void setHeaderRightWidget(View view) {

        PeWidget<?> headerRightWidget2 = null;

        if (view instanceof HasHeaderRightWidget) {
            HasHeaderRightWidget hasHeadRigth = (HasHeaderRightWidget) view;
            headerRightWidget2 = hasHeadRigth.getHeaderRightWidget();
        }

        // The previous widget is removed before the new one is added, so the header never holds
        // two.
        if (this.headerRightWidget != null) {
            headerPanel.removeChild(this.headerRightWidget);
        }

        if (headerRightWidget2 != null) {
            PeHorizontalData layoutData = new PeHorizontalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE);
            // The widget is right-aligned with a right margin of 15.
            layoutData.marginRight = 15;
            headerPanel.add(headerRightWidget2, layoutData);
        }

        // A null is stored here when the new view offers no widget, so the next call has nothing
        // to remove.
        this.headerRightWidget = headerRightWidget2;
    }

    private void setFootContent(View view) {

        // A view without a footer clears the footer, so no footer carries over from earlier
        // content.
        if (view instanceof HasFooterWidget) {
            HasFooterWidget hasFootView = (HasFooterWidget) view;
            View footerView = hasFootView.getFooterWidget();

            if (footerView != null) {
                super.setFooterWidget(((BaseFooterWigdet) footerView).getWidget());
            } else {
                super.setFooterWidget(null);
            }
        } else {
            super.setFooterWidget(null);
        }
    }
}
