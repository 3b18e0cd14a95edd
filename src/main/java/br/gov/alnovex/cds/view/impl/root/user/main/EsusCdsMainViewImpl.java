/*
 * Builds the main screen as a four-column grid of clickable menu images, plus an optional footer
 * holding a back button. render sets up the grid first and then calls createMenu, which adds one
 * image per usable menu entry and stores that entry's code on the image as user data. A click on
 * an image runs slotOnClickMenu, which reads the code back and passes it to
 * presenter.onActionClicked. getFooterWidget reads the inherited param field to decide whether to
 * build the footer.
 */
package br.gov.alnovex.cds.view.impl.root.user.main;

import br.gov.braretro.presentation.api.behavior.HasFooterWidget;
import br.gov.braretro.view.impl.ErpBaseViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.braretro.view.impl.widget.frame.BaseFooterWigdet;
import br.gov.braretro.view.impl.widget.frame.FooterButtonPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.MenuEntry;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainView;
import br.gov.bradebex.esus.cds.presentation.api.user.main.EsusCdsMainViewParameters;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeGridData;
import com.lantanor.faces.layouts.PeGridLayout;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * Implementação MVP da view principal.
 * </p>
 */
public class EsusCdsMainViewImpl extends ErpBaseViewImpl<EsusCdsMainPresenter, EsusCdsMainViewParameters>
		implements EsusCdsMainView, HasFooterWidget {

	/**
	 * Created in render and filled by createMenu, so createMenu relies on this field being
	 * assigned before it runs.
	 */
	private PeGridLayout centerGrid;

	public EsusCdsMainViewImpl(PeFacesApplication app, EsusCdsMainPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(EsusCdsMainViewParameters param) throws T10Exception {
		super.render(param);
		// The grid has 4 columns, 5 units of spacing on each axis, a four-value margin array, and
		// takes up both the horizontal and the vertical space it is given.
		PeGridLayout.Configuration cfg = new PeGridLayout.Configuration(4);
		cfg.setVerticalSpacing(5);
		cfg.setHorizontalSpacing(5);
		cfg.setMargin(new int[] { 20, 10, 20, 10 });
		cfg.setGrabHorizontalSpace(true);
		cfg.setGrabVerticalSpace(true);
		centerGrid = new PeGridLayout(this, cfg);
		// This call must come after centerGrid is assigned, or createMenu would add images to a
		// null grid.
		createMenu(param.getRetrieveTopMenuOptions());
	}

	private void createMenu(List<MenuEntry> options) {
		for (MenuEntry menuOption : options) {
			// Null entries and entries without an image are skipped and get no widget. The list
			// itself must not be null, because the for-each would throw on it.
			if (menuOption == null || menuOption.getImage() == null) {
				continue;
			}
			PeImage.Attributes attrs = new PeImage.Attributes();
			attrs.setImage(menuOption.getImage());
			// The image states are OR-ed together into a single bitmask value.
			attrs.setImageState(
					PeImage.ImageState.NORMAL | PeImage.ImageState.SELECTED | PeImage.ImageState.PRESSED | PeImage.ImageState.DISABLE);
			attrs.setEventListener(PeImage.CLICK, new PeDelegate(this, "slotOnClickMenu"));
			PeImage image = new PeImage(attrs);
			// slotOnClickMenu casts this user data back to Integer, so any other type stored here
			// would make the click fail.
			image.setUserData(menuOption.getCode());
			centerGrid.add((PeWidget) image, new PeGridData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE));
		}
	}

	/**
	 * This method is bound only through the name string passed to PeDelegate in createMenu, so
	 * renaming it requires changing that string too.
	 */
	protected void slotOnClickMenu(final PeEventObject event) {
		Integer code = (Integer) ((PeImage) event.getSource()).getUserData();
		this.presenter.onActionClicked(code);
	}

	@Override
	public View getFooterWidget() {
		// When the parameters ask for a footer, it holds a single VOLTAR button aligned left.
		// Otherwise the method returns null and no footer is provided.
		if (this.param.isHasFooter()) {
			List<FooterButtonPanel.Button> buttonList = new LinkedList<FooterButtonPanel.Button>();
			buttonList.add(new FooterButtonPanel.Button(EsusButton.VOLTAR,
					new PeDelegate(this, "slotOnClickVoltar")));
			return new BaseFooterWigdet(
					(PeWidget) FooterButtonPanel.createButtonPanel(getClass(), buttonList,
							PeHorizontalAlignment.LEFT));
		}

		return null;
	}

	/**
	 * This method is bound only through the name string passed to PeDelegate in getFooterWidget,
	 * so its name must stay in step with that string.
	 */
	protected void slotOnClickVoltar(PeEventObject event) {
		presenter.goBack(false);
	}
}
