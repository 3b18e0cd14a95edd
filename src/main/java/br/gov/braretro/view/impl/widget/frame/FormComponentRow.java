/*
 * Linha de um formulário: componentes lado a lado, cada um com o seu alinhamento e largura. Uma
 * linha desabilitada desabilita os componentes dela.
 */
package br.gov.braretro.view.impl.widget.frame;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class FormComponentRow extends PeHorizontalPanel {

    public static class Attributes extends PeHorizontalPanel.Attributes {
    }

    public FormComponentRow(PeHorizontalPanel.Attributes attrs) {
        super(attrs);
    }

    public void addComponent(PeWidget<?> component, PeHorizontalAlignment horizontalAlignment) {
        addComponent(component, horizontalAlignment, PeVerticalAlignment.TOP, 0);
    }

    public void addComponent(PeWidget<?> component, PeHorizontalAlignment horizontalAlignment, int width) {
        addComponent(component, horizontalAlignment, PeVerticalAlignment.TOP, width);
    }

    /**
     * Acrescenta o componente; uma largura maior que zero fixa a largura dele.
     */
    public void addComponent(PeWidget<?> component, PeHorizontalAlignment horizontalAlignment, PeVerticalAlignment verticalAlignment, int width) {
        PeHorizontalData data = new PeHorizontalData(horizontalAlignment, verticalAlignment);
        if (width > 0) {
            data.width = width;
            component.setWidth(width);
        }
        add(component, data);
        if (!isEnabled()) {
            FieldSetPanel.setEnableTree(component, false);
        }
    }

    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        for (PeWidget<?> child : getChildren()) {
            FieldSetPanel.setEnableTree(child, enabled);
        }
    }
}
