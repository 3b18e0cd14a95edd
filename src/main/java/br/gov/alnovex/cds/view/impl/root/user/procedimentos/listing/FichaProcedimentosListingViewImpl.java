/*
 * Listing screen for procedures records. It defines the grid columns and filter bar and puts a
 * draft message panel above the base widgets. Rows are created through instantiateRow as
 * FichaProcedimentosListingRow. The presenter shows or hides the draft panel through
 * showRascunhoInfoPanel, and the base listing asks for delete confirmation through askWannaDelete.
 */
package br.gov.alnovex.cds.view.impl.root.user.procedimentos.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.alnovex.cds.view.impl.root.user.common.CdsRascunhoMessagePanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.listing.FichaProcedimentosListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaProcedimentosListingViewImpl
        extends
        ErpBaseListingViewImpl<FichaProcedimentosListingPresenter, FichaProcedimentosRowItem, FichaProcedimentosListingKey, FichaProcedimentosPageSeletor, FichaProcedimentosListingViewParameters, FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction>
        implements FichaProcedimentosListingView {

    /**
     * Created at field initialisation, so it already exists when addWidgetsToMainPanel or
     * showRascunhoInfoPanel use it.
     */
    private CdsRascunhoMessagePanel cdsRascunhoMessagePanel = new CdsRascunhoMessagePanel();

    public FichaProcedimentosListingViewImpl(PeFacesApplication app,
            FichaProcedimentosListingPresenter presenter) {

        super(app, presenter);
    }

    @Override
    public void render(FichaProcedimentosListingViewParameters params) throws T10Exception {

        super.render(params);
        super.defaultPanel(true);
    }

    @Override
    protected void attachColumns() {
        // The date column is built from a separate header (width 150) and row data bound to
        // dataCadastro (width 145). The other columns use attachField, which takes the label and
        // the field together.
        this.attachHeader("Data do atendimento", 150);
        this.attachRowData(MFichaProcedimentosRowItem.meta.dataCadastro, 145);
        this.attachField("CNS do profissional",
                MFichaProcedimentosRowItem.meta.cnsProfissional, 200);
        this.attachField("CBO", MFichaProcedimentosRowItem.meta.cboProfissional, 150);
        this.attachField("CNES", MFichaProcedimentosRowItem.meta.numeroCnes, 160);
        this.attachField("INE", MFichaProcedimentosRowItem.meta.ine, 80);

    }

    @Override
    protected void attachFilterComponents() {

        this.attachFilterComponentAsTextInput(
                MFichaProcedimentosPageSeletor.meta.cnsProfissional,
                "CNS do profissional",
                300);

        // Both check filters start unchecked (Boolean.FALSE).
        this.attachFilterComponentAsCheckInput(
                MFichaProcedimentosPageSeletor.meta.enviadas,
                "Mostrar registros enviados / recebidos",
                300,
                Boolean.FALSE);

        this.attachFilterComponentAsCheckInput(
                MFichaProcedimentosPageSeletor.meta.rascunho,
                "Mostrar registros em rascunho",
                300,
                Boolean.FALSE);

        // The date filter starts at the current date from EsusDataUtil.getDataAtual;
        // DateFilterStatusConverter converts its value.
        this.attachFilterComponentAsDateInput(
                MFichaProcedimentosPageSeletor.meta.dataAtendimento,
                "Data do atendimento",
                300,
                EsusDataUtil.getDataAtual(),
                new DateFilterStatusConverter());

        this.attachFilterComponentAsTextInput(
                MFichaProcedimentosPageSeletor.meta.cboProfissional,
                "CBO",
                300);

        this.attachFilterComponentAsTextInput(
                MFichaProcedimentosPageSeletor.meta.numeroCnes,
                "CNES",
                300);

        this.attachFilterComponentAsTextInput(MFichaProcedimentosPageSeletor.meta.ine,
                "INE",
                300);

        setMainFilters(3);
    }

    @Override
    public void askWannaDelete(YesNoAction action) {
        super.askWannaDelete("Deseja confirmar a exclusão da Ficha de procedimentos?", action);
    }

    @Override
    protected BaseButtonRowFormField<FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction, FichaProcedimentosRowItem> instantiateRow() {
        // Each listing row is created here, so the grid uses the procedures-specific row type.
        return new FichaProcedimentosListingRow();
    }

    @Override
    public View getFooterWidget() {
        // Returning null means the listing has no footer widget.
        return null;
    }

    @Override
    protected void addWidgetsToMainPanel(boolean withFilterBar, PeVerticalPanel main) {
        // Added to the vertical panel before the base widgets, so the message sits above them,
        // left-aligned.
        main.add(cdsRascunhoMessagePanel, new PeVerticalData(PeHorizontalAlignment.LEFT,
                PeVerticalAlignment.FILL));
        super.addWidgetsToMainPanel(withFilterBar, main);
    }

    @Override
    public void showRascunhoInfoPanel(Boolean show) {
        // Only visibility is toggled; the panel is created once and kept for the life of the view.
        cdsRascunhoMessagePanel.setVisible(show);
    }

}
