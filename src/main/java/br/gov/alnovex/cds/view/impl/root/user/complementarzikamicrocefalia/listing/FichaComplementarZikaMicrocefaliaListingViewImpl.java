/*
 * Builds the listing screen for complementary Zika / microcephaly forms by overriding hooks of the
 * base listing view. attachColumns declares the visible columns from the row item's meta fields.
 * attachFilterComponents declares the filter inputs from the page selector's meta fields. The
 * presenter handed to the constructor goes to the base class, and askWannaDelete lets it show a
 * confirmation before a delete runs. Rows come from instantiateRow, and no footer widget is
 * supplied.
 */
package br.gov.alnovex.cds.view.impl.root.user.complementarzikamicrocefalia.listing;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.databinding.FilterStatusConverter;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.converter.DateFilterStatusConverter;
import br.gov.braretro.view.impl.listing.ErpBaseListingViewImpl;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.TurnoStringFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoStatusFilterSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingKey;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.listing.FichaComplementarZikaMicrocefaliaListingViewParameters;
import br.gov.bradebex.esus.cds.rowaction.FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeFacesApplication;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public class FichaComplementarZikaMicrocefaliaListingViewImpl extends ErpBaseListingViewImpl<FichaComplementarZikaMicrocefaliaListingPresenter, FichaComplementarZikaMicrocefaliaRowItem, FichaComplementarZikaMicrocefaliaListingKey, FichaComplementarZikaMicrocefaliaListingPageSeletor, FichaComplementarZikaMicrocefaliaListingViewParameters, FichaComplementarZikaMicrocefaliaRowAction> implements FichaComplementarZikaMicrocefaliaListingView {
	
	/**
	 * Filter width shared by the date and shift filters; the text and check filters pass the same
	 * value, 320, as a literal.
	 */
	private static final int WIDTH_FILTER = 320;
	
	public FichaComplementarZikaMicrocefaliaListingViewImpl(PeFacesApplication app, FichaComplementarZikaMicrocefaliaListingPresenter presenter) {
		super(app, presenter);
	}

	@Override
	public void render(FichaComplementarZikaMicrocefaliaListingViewParameters params) throws T10Exception {
		super.render(params);
		// Runs only after the base render has completed with the given parameters.
		super.defaultPanel(true);
	}

	@Override
	protected void attachColumns() {
		MFichaComplementarZikaMicrocefaliaRowItem meta = MFichaComplementarZikaMicrocefaliaRowItem.meta;
		// The header and its data cell are attached by separate calls, so the header width (170)
		// and the data width (165) are set independently.
		attachHeader("Data do atendimento", 170);
		attachRowData(meta.dtFichaComplementar, 165);
		
		// The casts to raw MetaField and FieldConverter make the typed meta accessor and converter
		// fit attachField's signature. Each CPF / CNS column builds its own converter instance
		// with the flag set to true.
		attachField("CPF / CNS do " + "cidadão", (MetaField) meta.cpfCnsCidadao(), 200, (FieldConverter) new CpfCnsValueConverter(true));
		attachField("CPF / CNS do " + "responsável familiar", (MetaField) meta.cpfCnsResponsavelFamiliar(), 240, (FieldConverter) new CpfCnsValueConverter(true));
		
		// The shift value is shown as text through TurnoStringFieldConverter.
		attachField("Turno", meta.turno, 120, new TurnoStringFieldConverter());
	}

	@Override
	protected void attachFilterComponents() {
		MFichaComplementarZikaMicrocefaliaListingPageSeletor meta = MFichaComplementarZikaMicrocefaliaListingPageSeletor.meta;
		// Both CPF / CNS text filters use identical width, numeric and boolean arguments, so
		// changing one usually means changing the other.
		attachFilterComponentAsTextInput(meta.cnsCidadao, "CPF / CNS do " + "cidadão", 320, 15, true);
		attachFilterComponentAsCheckInput(meta.enviadas, "Mostrar registros enviados / recebidos", 320, false);
		
		// The date filter starts preset to today's date from EsusDataUtil.getDataAtual(), so it is
		// active before the user edits it.
		attachFilterComponentAsDateInput(meta.dataAtendimento, "Data do atendimento", WIDTH_FILTER, EsusDataUtil.getDataAtual(), (FilterStatusConverter) new DateFilterStatusConverter());
		attachFilterComponentAsTextInput(meta.cnsResponsavelFamiliar, "CPF / CNS do " + "responsável familiar", 320, 15, true);
		// The shift filter uses a custom field-set panel instead of a text or check input, so the
		// cast to MetaField is needed.
		attachFilterComponent((MetaField) meta.turno(), new TurnoStatusFilterSetPanel(), "Turno", WIDTH_FILTER, false);
		
		// Called after all five filters are attached.
		setMainFilters(2);
	}

	@Override
	public void askWannaDelete(YesNoAction action) {
		// Passes a fixed Portuguese prompt to the base implementation; the given YesNoAction is
		// forwarded unchanged to handle the user's answer.
		super.askWannaDelete("Deseja confirmar a exclusão da Ficha complementar - Síndrome neurológica por Zika / Microcefalia?", action);
	}

	@Override
	public View getFooterWidget() {
		// Returning null means this listing provides no footer widget.
		return null;
	}

	@Override
	protected BaseButtonRowFormField<FichaComplementarZikaMicrocefaliaRowAction, FichaComplementarZikaMicrocefaliaRowItem> instantiateRow() {
		// Returns a new row object on each call, typed to this form's action and item types.
		return new FichaComplementarZikaMicrocefaliaListingRow();
	}
}
