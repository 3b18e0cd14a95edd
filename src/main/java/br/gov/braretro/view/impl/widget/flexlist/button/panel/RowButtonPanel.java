/*
 * Os botões de ação de uma linha: um ícone por ação que a linha tem, com a dica da ação (ou a da
 * RowFunction) e habilitado conforme o estado dela. Uma ação que a linha não tem não ganha ícone.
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
     * Quem trata o clique num botão da linha.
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
     * Acrescenta o ícone da ação, se a linha a tem; devolve o ícone, ou nulo.
     */
    public PeImage createAndAddIcon(String image, final ACTION action, int rowIndex) {
        RowFunction function = actions.get(action);
        if (function == null) {
            return null;
        }
        PeImage.Attributes attrs = new PeImage.Attributes();
        attrs.setImage(image);
        attrs.setHint(function.getHint() != null ? function.getHint() : action.getHint());
        PeImage icon = new PeImage(attrs);
        icon.setAlias("row" + rowIndex + "." + action.name());
        icon.setEnable(function.getStatus() == RowButtonStatus.ENABLED);
        icon.addEventListener(PeImage.CLICK, new IPeEventListener() {
            @Override
            public void handleEvent(PeEventObject event) {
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
     * As ações que a linha tem, na ordem do handler.
     */
    public List<ACTION> getActions() {
        return new ArrayList<ACTION>(actions.keySet());
    }

    /**
     * A imagem padrão das ações visualizar, editar e excluir; nula para as demais.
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
        default:
            return EsusImage.FLEXLIST_EXCLUIR.getPath();
        }
    }
}
