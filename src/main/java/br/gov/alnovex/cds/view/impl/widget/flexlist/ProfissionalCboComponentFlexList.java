package br.gov.alnovex.cds.view.impl.widget.flexlist;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.ProfissionalCboWidgetFormField;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.MProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.ProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;

import com.lantanor.faces.core.api.WidgetFormField;

/**
 * List of the professionals taking part in an atividade coletiva: the professional and CBO combos
 * with their "Adicionar" button, and the chosen pairs (CNS and CBO). Both combos are required.
 */
public class ProfissionalCboComponentFlexList extends EditableComponentFlexList<ProfissionalCboRowItem> {

    /**
     * Handed to every row component that createComponent builds.
     */
    private final BaseHeaderFichaCdsPresenter presenter;

    public ProfissionalCboComponentFlexList(Attributes attrs, BaseHeaderFichaCdsPresenter presenter) {
        super(getDefaultAttrs(attrs));
        // createComponent hands the presenter to the row, so it is kept before initialize.
        this.presenter = presenter;
        initialize();
    }

    private static Attributes getDefaultAttrs(Attributes attrs) {
        attrs.addRowData(new RowData<CpfCnsValue>("CNS do profissional", MProfissionalCboRowItem.meta.cpfCnsProfissional(), 240,
                new CpfCnsValueConverter(true)));
        attrs.addRowData(new RowData<String>("CBO", MProfissionalCboRowItem.meta.cbo, 140, null));
        return attrs;
    }

    @Override
    protected WidgetFormField<ProfissionalCboRowItem> createComponent() {
        // readOnly is the base list's field, so each row follows the list's mode.
        return new ProfissionalCboWidgetFormField(readOnly, presenter);
    }

    @Override
    protected FormValidator<ProfissionalCboRowItem> getValidator() {
        // The instance initializer registers both rules as the validator is built. A row lacking
        // either the professional or the CBO is rejected, and each call builds a new validator.
        return new FormValidator<ProfissionalCboRowItem>() {
            {
                required(MProfissionalCboRowItem.meta.cpfCnsProfissional());
                required(MProfissionalCboRowItem.meta.cbo);
            }
        };
    }
}
