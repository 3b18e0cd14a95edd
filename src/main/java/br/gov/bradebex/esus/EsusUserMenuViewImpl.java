/*
 * Menu panel that shows each ActionConfig as a clickable image in a grid panel built with
 * Attributes(4), with a margin of 20 on every side. setOptions rebuilds the grid from scratch,
 * storing each option's code as its image's user data. A click reads that code back from the
 * clicked image and passes it to presenter.onActionClicked.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.types.ActionConfig;
import br.gov.bradebex.esus.user.EsusUserMenuView;
import br.gov.bradebex.esus.user.EsusUserPresenter;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeGridData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.base.AlignableData;
import com.lantanor.faces.panels.PeGridPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.List;

public class EsusUserMenuViewImpl extends PeVerticalPanel implements EsusUserMenuView {

    private PeGridPanel centerGrid;
    private final EsusUserPresenter presenter;

    private static PeVerticalPanel.Attributes thisConfiguration() {
        PeVerticalPanel.Attributes cfg = new PeVerticalPanel.Attributes();
        cfg.setMargin(new int[] { 20, 20, 20, 20 });
        return cfg;
    }

    public EsusUserMenuViewImpl(PeFacesApplication app, EsusUserPresenter presenter) {
        super(EsusUserMenuViewImpl.thisConfiguration());

        this.presenter = presenter;

        PeVerticalData layoutData = new PeVerticalData();
        layoutData.horizontalAlignment = AlignableData.FILL_X;
        // The grid is centred vertically and fills the width.
        layoutData.verticalAlignment = AlignableData.MIDDLE;
        layoutData.grabHeight = 1;
        layoutData.grabWidth = 1;

        PeGridPanel.Attributes cfg = new PeGridPanel.Attributes(4);
        cfg.setGrabHorizontalSpace(false);
        cfg.setHorizontalSpacing(5);
        cfg.setVerticalSpacing(5);

        centerGrid = new PeGridPanel(cfg);
        this.add((PeWidget) centerGrid, layoutData);
    }

    @Override
    public void release() {
        // release destroys the whole panel, not just the grid.
        this.destroy();
    }

    @Override
    public void setOptions(List<ActionConfig> options) {
        // Clearing first makes repeated calls replace the menu instead of appending to it.
        centerGrid.removeAllChildren();
        for (ActionConfig menuOption : options) {
            this.addMenuItem(menuOption.code, menuOption.imagePath);
        }
    }

    private void addMenuItem(int code, String icon) {

        PeImage.Attributes attrs = new PeImage.Attributes();
        attrs.setImage(icon);
        // All four image states are enabled for each menu image.
        attrs.setImageState(PeImage.ImageState.NORMAL | PeImage.ImageState.SELECTED | PeImage.ImageState.PRESSED | PeImage.ImageState.DISABLE);
        attrs.setEventListener(PeImage.CLICK, new PeDelegate(this, "slotOnClickMenu"));
        // The alias id is the file name without its extension, so "img/menu/home.png" gives
        // "home". The icon path must contain a "." after its last "/", or substring throws
        // StringIndexOutOfBoundsException.
        String peId = icon.substring(icon.lastIndexOf("/") + 1, icon.lastIndexOf("."));
        attrs.setAlias(this.getClass() + "." + peId);

        PeImage image = new PeImage(attrs);
        // The code is boxed to an Integer here, and slotOnClickMenu casts it back.
        image.setUserData(code);
        PeGridData gridData = new PeGridData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
        // Each image gets a grab weight of 100.
        gridData.grabWidth = 100;
        centerGrid.add((PeWidget) image, gridData);
    }

    protected void slotOnClickMenu(final PeEventObject event) {
        // This handler is only registered on images made by addMenuItem, so the source is a
        // PeImage and its user data is an Integer code.
        Integer code = (Integer) ((PeImage) event.getSource()).getUserData();
        presenter.onActionClicked(code);
    }

}
