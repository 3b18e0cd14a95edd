/*
 * Builds the listing screen for eligibility-assessment forms on top of ErpBaseListingViewImpl,
 * overriding its hooks with this module's specifics. Filter inputs are bound to fields of the
 * page-selector metadata, and table columns to fields of the row-item metadata, so each must name
 * a field that exists in that meta type. Each table row is created as a
 * FichaAvaliacaoElegibilidadeListingRow. Delete confirmation reuses the inherited dialog with this
 * module's question.
 */
package br.gov.alnovex.cds.view.impl.root.user.avaliacaoelegibilidade.listing;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadePageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadePageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.MFichaAvaliacaoElegibilidadeRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.listing.FichaAvaliacaoElegibilidadeListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaAvaliacaoElegibilidadeRowActionHandler;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

/*
 * Contém a superfície de GUI para a tela principal do módulo de Avaliação de Elegiblidade. 
 */
public class FichaAvaliacaoElegibilidadeListingViewImpl
    extends
    ErpBaseListingViewImpl<FichaAvaliacaoElegibilidadeListingPresenter, FichaAvaliacaoElegibilidadeRowItem, FichaAvaliacaoElegibilidadeListingKey, FichaAvaliacaoElegibilidadePageSeletor, FichaAvaliacaoElegibilidadeListingViewParameters, FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction>
    implements FichaAvaliacaoElegibilidadeListingView
{

    /*
     * CONSTRUCTOR
     */
    public FichaAvaliacaoElegibilidadeListingViewImpl(PeFacesApplication application, FichaAvaliacaoElegibilidadeListingPresenter presenter)
    {
        // The application and presenter go to the base view unchanged, and this class keeps no
        // state of its own.
        super(application, presenter);
    }

    /*
     * PUBLIC 
     */
    @Override
    public void render(FichaAvaliacaoElegibilidadeListingViewParameters param) throws T10Exception
    {
        // The inherited render runs before defaultPanel(true), so the base handling of the
        // parameters comes first and the panel call follows it.
        super.render(param);

        super.defaultPanel(true);
    }

    @Override
    public void askWannaDelete(YesNoAction action)
    {
        // Only the question text belongs to this module, and the caller's YesNoAction is handed on
        // as received.
        String message = "Deseja confirmar a exclusão da Ficha de avaliação de elegibilidade?";
        super.askWannaDelete(message, action);
    }
    
    @Override
    public View getFooterWidget()
    {
        // Returning null means this listing supplies no footer widget of its own.
        return null;
    }

    /*
     * PROTECTED
     */
    @Override
    protected void attachFilterComponents()
    {
        // Each call pairs a page-selector meta field with its label and a width of 300.
        attachFilterComponentAsTextInput(MFichaAvaliacaoElegibilidadePageSeletor.meta.cnsProfissional, "CNS do profissional", 300);
        attachFilterComponentAsCheckInput(MFichaAvaliacaoElegibilidadePageSeletor.meta.enviadas, "Mostrar registros enviados / recebidos", 300, false);
        // The date filter also takes the value of EsusDataUtil.getDataAtual() and a new
        // DateFilterStatusConverter made for this one input.
        attachFilterComponentAsDateInput(MFichaAvaliacaoElegibilidadePageSeletor.meta.dataAtendimento, "Data da avaliação", 300, EsusDataUtil.getDataAtual(), new DateFilterStatusConverter());                
        
        attachFilterComponentAsTextInput(MFichaAvaliacaoElegibilidadePageSeletor.meta.cboProfissional, "CBO", 300);
        attachFilterComponentAsTextInput(MFichaAvaliacaoElegibilidadePageSeletor.meta.numeroCnes, "CNES", 300);
        attachFilterComponentAsTextInput(MFichaAvaliacaoElegibilidadePageSeletor.meta.ine, "INE", 300);

        // setMainFilters runs only after all six filters are attached.
        setMainFilters(2);
    }

    @Override
    protected void attachColumns()
    {
        // The date column is built from separate header and row-data calls, 150 wide for the
        // header and 145 for the cell. Every other column uses attachField, which takes label,
        // meta field and width together.
        attachHeader("Data da avaliação", 150);
        attachRowData(MFichaAvaliacaoElegibilidadeRowItem.meta.dataAtendimento, 145);
        attachField("CNS do profissional", MFichaAvaliacaoElegibilidadeRowItem.meta.cnsProfissional, 200);
        // The CBO column reads cboSelectDto and the CNES column reads cnesUnidadeSaude, which are
        // not the same fields as the filters that carry those labels.
        attachField("CBO", MFichaAvaliacaoElegibilidadeRowItem.meta.cboSelectDto, 150);
        attachField("CNES", MFichaAvaliacaoElegibilidadeRowItem.meta.cnesUnidadeSaude, 160);
        attachField("INE", MFichaAvaliacaoElegibilidadeRowItem.meta.ineEquipe, 80);

    }

    @Override
    protected BaseButtonRowFormField<FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction, FichaAvaliacaoElegibilidadeRowItem> instantiateRow()
    {
        // A new row is returned on each call and is accepted as a BaseButtonRowFormField typed
        // with this module's row action and row item.
        return new FichaAvaliacaoElegibilidadeListingRow();
    }
}
