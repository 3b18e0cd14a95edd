/*
 * The action buttons of a row: one icon per action that the row has, with the hint of the action
 * (or that of the RowFunction) and enabled according to its state. An action that the row does not
 * have gets no icon.
 */
package br.gov.braretro.view.impl.widget.flexlist.button.panel;

import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RowButtonPanel<ACTION extends RowAction, ROW> extends PeHorizontalPanel {

    /**
     * Who handles the click on a button of the row.
     */
    public interface Listener<ACTION, ROW> {

        void onRowAction(ACTION action, ROW entry);
    }

    private final ROW entry;
    private final Map<ACTION, RowFunction> actions;
    private final Listener<ACTION, ROW> listener;

    public RowButtonPanel(ROW entry, Map<ACTION, RowFunction> actions, Listener<ACTION, ROW> listener) {
        super(attributes());
        this.entry = entry;
        this.actions = actions;
        this.listener = listener;
    }

    private static PeHorizontalPanel.Attributes attributes() {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(5);
        return attrs;
    }

    /**
     * Adds the icon of the action, if the row has it; returns the icon, or null.
     */
    public PeImage createAndAddIcon(String image, final ACTION action, int rowIndex) {
        // An action absent from the map gets no icon, and the caller gets null back.
        RowFunction function = actions.get(action);
        if (function == null) {
            return null;
        }
        PeImage.Attributes attrs = new PeImage.Attributes();
        attrs.setImage(image);
        // The hint of the RowFunction wins; the action's own hint is used only when that one is
        // null.
        attrs.setHint(function.getHint() != null ? function.getHint() : action.getHint());
        PeImage icon = new PeImage(attrs);
        // The alias names the icon by row and action; for example, row 3 and action EDITAR give
        // "row3.EDITAR".
        icon.setAlias("row" + rowIndex + "." + action.name());
        // Any status other than ENABLED still adds the icon, but disabled.
        icon.setEnable(function.getStatus() == RowButtonStatus.ENABLED);
        icon.addEventListener(PeImage.CLICK, new IPeEventListener() {
            @Override
            public void handleEvent(PeEventObject event) {
                // The listener gets this panel's row object, not the row index.
                listener.onRowAction(action, entry);
            }
        });
        add(icon, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
        return icon;
    }

    public ROW getEntry() {
        return entry;
    }

    /**
     * The actions that the row has, in the order of the handler.
     */
    public List<ACTION> getActions() {
        // Each call builds a new list, so changing it leaves the map of actions untouched.
        return new ArrayList<ACTION>(actions.keySet());
    }

    /**
     * The default image of the view, edit and delete actions; null for the others.
     */
    public static String getDefaultImage(RowAction action) {
        BaseRowAction base = BaseRowAction.of(action);
        if (base == null) {
            return null;
        }
        switch (base) {
        case VISUALIZAR:
            return EsusImage.FLEXLIST_VISUALIZAR.getPath();
        case EDITAR:
            return EsusImage.FLEXLIST_EDITAR.getPath();
        // Every base action other than VISUALIZAR and EDITAR gets the delete image.
        default:
            return EsusImage.FLEXLIST_EXCLUIR.getPath();
        }
    }
}
