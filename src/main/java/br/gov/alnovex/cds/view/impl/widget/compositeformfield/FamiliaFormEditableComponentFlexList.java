/*
 * Shows the families of a household as an editable list of rows, with one column per family field.
 * The static helper adds seven columns to the attributes before they reach the superclass
 * constructor, and each column's converter turns its field into display text. Rows are edited in a
 * FamiliaPanel from createComponent, which gets the read-only flag and the income ranges kept by
 * the constructor. compareEntries rejects a second row with the same responsible CPF/CNS. The
 * overrides re-show the confirm button after an edit, a clear, or a delete that leaves under four
 * rows, warn when an edit changes the responsible, and disable delete for flagged rows.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.BaseRowFunction;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.view.impl.databinding.converter.BooleanStringFieldConverter;
import br.gov.braretro.view.impl.databinding.converter.DateStringFieldConverter;
import br.gov.braretro.view.impl.databinding.converter.IntegerStringFieldConverter;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.MesReferenciaStringFieldConverter;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.RendaFamiliarStringFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.ResideDesdeDto;
import br.gov.bradebex.esus.cds.common.api.user.validator.familiarowform.FamiliaRowFormValidator;

import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;
import com.obdelix.seriet10.common.business.exceptions.T10ValueNotUniqueException;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FamiliaFormEditableComponentFlexList extends EditableComponentFlexList<FamiliaRowForm> {

	/**
	 * Income ranges read from the attributes in the constructor and passed to every panel that
	 * createComponent builds; null if the no-argument Attributes constructor was used and the
	 * setter never called.
	 */
	private List<RendaFamiliarSelectDto> faixasRendaFamiliar;

	public FamiliaFormEditableComponentFlexList(final Attributes attrs) {
		// The columns must be on the attributes before the superclass constructor runs, so they
		// are added by a static helper, since instance state cannot be used before super.
		super(getDefaultComponentFlexListAttrs(attrs));

		this.faixasRendaFamiliar = attrs.getFaixasRendaFamiliar();
	}

	/**
	 * Adds the columns to the given attrs and returns that same object, so the caller's attrs also
	 * carry them; the columns appear in the order they are added here.
	 */
	private static EditableComponentFlexList.Attributes getDefaultComponentFlexListAttrs(
			final EditableComponentFlexList.Attributes attrs) {
				
		final RowData<String> rowNumProntuario = new RowData<String>();
		rowNumProntuario.setKey(MFamiliaRowForm.meta.numeroProntuario);
		rowNumProntuario.setHeader("Nº prontuário");
		// The record-number column is 110 wide when the list is enabled and 130 when it is not.
		rowNumProntuario.setWidth(attrs.isEnabled() ? 110 : 130);
		attrs.addRowData(rowNumProntuario);

		final RowData<CpfCnsValue> rowNumCnsResponsavel = new RowData<CpfCnsValue>();
		rowNumCnsResponsavel.setKey(MFamiliaRowForm.meta.cpfCnsResponsavel());
		rowNumCnsResponsavel.setHeader("CPF / CNS do resp.");
		rowNumCnsResponsavel.setWidth(130);
		rowNumCnsResponsavel.setConverter(new CpfCnsValueConverter(true));
		attrs.addRowData(rowNumCnsResponsavel);
	        
        final RowData<Date> rowDataNascResponsavel = new RowData<Date>();
        rowDataNascResponsavel.setKey(MFamiliaRowForm.meta.dataNascimentoResponsavel);
        rowDataNascResponsavel.setHeader("Dt. de nasc. do resp.");
        rowDataNascResponsavel.setConverter(new DateStringFieldConverter());
        rowDataNascResponsavel.setWidth(130);
        attrs.addRowData(rowDataNascResponsavel);
        
        // Column for the family income range, shown as text through
        // RendaFamiliarStringFieldConverter.
        final RowData<RendaFamiliarSelectDto> rowDataLocalidade = new RowData<RendaFamiliarSelectDto>();
        rowDataLocalidade.setKey(MFamiliaRowForm.meta.rendaFamiliar());
        rowDataLocalidade.setConverter(new RendaFamiliarStringFieldConverter());
        rowDataLocalidade.setHeader("Renda familiar (sal. mínimo)");
        rowDataLocalidade.setWidth(220);
        attrs.addRowData(rowDataLocalidade);
        
        final RowData<Integer> rowNuMembrosFamilia = new RowData<Integer>();
        rowNuMembrosFamilia.setKey(MFamiliaRowForm.meta.numeroMembrosFamilia);
        rowNuMembrosFamilia.setConverter(new IntegerStringFieldConverter());
        rowNuMembrosFamilia.setHeader("Nº de memb. da fam.");
        rowNuMembrosFamilia.setWidth(130);
        attrs.addRowData(rowNuMembrosFamilia);
        
        final RowData<ResideDesdeDto> rowResideDesde = new RowData<ResideDesdeDto>();
        rowResideDesde.setKey(MFamiliaRowForm.meta.resideDesde());
        rowResideDesde.setConverter(new MesReferenciaStringFieldConverter());
        rowResideDesde.setHeader("Reside desde");
        rowResideDesde.setWidth(95);
        attrs.addRowData(rowResideDesde);
        
        final RowData<Boolean> rowMudouSe = new RowData<Boolean>();
        rowMudouSe.setKey(MFamiliaRowForm.meta.stMudanca);
        rowMudouSe.setConverter(new BooleanStringFieldConverter());
        rowMudouSe.setHeader("Mudou-se");
        rowMudouSe.setWidth(50);
        attrs.addRowData(rowMudouSe);
		
		return attrs;
	}

	/**
	 * Builds a new panel on each call; readOnly and the income ranges are copied into it at that
	 * moment, so a later change to readOnly does not reach a panel already built.
	 */
	protected WidgetFormField<FamiliaRowForm> createComponent() {
		final FamiliaPanel.Attributes attrs = new FamiliaPanel.Attributes();
		attrs.setReadOnly(readOnly);
		attrs.setFaixasRendaFamiliar(faixasRendaFamiliar);

		return new FamiliaPanel(attrs);
	}

	@Override
	protected FamiliaRowFormValidator getValidator() {
		return FamiliaRowFormValidator.newInstance();
	}

	/**
	 * Returns false on every path and signals a duplicate only by throwing. An entry equal to
	 * value is skipped, so the row being edited never clashes with itself. Any other entry with
	 * the same responsible CPF/CNS throws a T10SetException tied to that field's alias; two rows
	 * that both lack a CPF/CNS also count as equal, since Objects.equals(null, null) is true. A
	 * null value returns false.
	 */
	@Override
	protected boolean compareEntries(FamiliaRowForm value, FamiliaRowForm entry)
			throws T10SetException {
		if (value != null && Objects.equals(value, entry)) {
			return false;
		}
		if (value != null && Objects.equals(entry.getCpfCnsResponsavel(), value.getCpfCnsResponsavel())) {
			throw new T10SetException(MFamiliaRowForm.meta.cpfCnsResponsavel().getAlias(),
				new T10ValueNotUniqueException("CPF / CNS do responsável"));
		}
		return false;
	}
	
	public Class<FamiliaRowForm> getFormTypeClass() {
		return FamiliaRowForm.class;
	}

	/**
	 * Base list attributes plus the income ranges that the list passes to its panels.
	 */
	public static class Attributes extends EditableComponentFlexList.Attributes {

		private List<RendaFamiliarSelectDto> faixasRendaFamiliar;

		public Attributes() {
		}

		public Attributes(final List<RendaFamiliarSelectDto> faixasRendaFamiliar) {
			this.faixasRendaFamiliar = faixasRendaFamiliar;
		}

		public List<RendaFamiliarSelectDto> getFaixasRendaFamiliar() {
			return faixasRendaFamiliar;
		}

		public void setFaixasRendaFamiliar(final List<RendaFamiliarSelectDto> faixasRendaFamiliar) {
			this.faixasRendaFamiliar = faixasRendaFamiliar;
		}
	}
	
	@Override
	public void onClickEditar(FamiliaRowForm row) {
		super.onClickEditar(row);
		confirmarButton.show();
	}
	
	@Override
	public void deleteRow(FamiliaRowForm row) {
		super.deleteRow(row);
		// The confirm button is shown again only when fewer than four rows remain, so deleting one
		// row from four, leaving three, shows it, while deleting from five does not.
		if (getFieldValue().size() < 4) {
			confirmarButton.show();
		}
		// Fired after the removal so listeners see the list without the deleted row.
		fireEvent(PeInput.VALUE_CHANGED);
	}
	
	public void clearInvalid() {
		((FamiliaPanel) component).clearInvalid();
	}
	
	
	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		confirmarButton.show();
	}
	
	@Override
	public void setEnable(final boolean enabled) {
		super.setEnable(enabled);
		// The panel may not exist yet, so it is enabled only once it has been created.
		if( component != null )
		    component.setEnable(enabled);
	}
	
	@Override
	protected void afterEditRow(final FamiliaRowForm familiaRowForm) {
		super.afterEditRow(familiaRowForm);

		// Warns only when the edited row's responsible CPF/CNS differs from the one in
		// editingEntry; the edit itself is already applied by the superclass call above.
		if (!Objects.equals(editingEntry.getCpfCnsResponsavel(), familiaRowForm.getCpfCnsResponsavel())) {
			EsusMessages.showDialogAtencao("Esta alteração pode gerar inconsistência no "
			        + "núcleo familiar. Atualize o cadastro individual do responsável "
					+ "para manter a consistência desta família.");					
		}
	}
	
	@Override
	protected Map<BaseRowAction, RowFunction> getDefaultActions(FamiliaRowForm entry) {
	    Map<BaseRowAction, RowFunction> actions = super.getDefaultActions(entry);
	    // In read-only mode the default actions are kept as they are; otherwise a row whose
	    // disableDelete is TRUE gets a disabled delete button with an explanation, and a null flag
	    // counts as false.
	    if (!readOnly && Boolean.TRUE.equals(entry.getDisableDelete())) {
	        actions.put(BaseRowAction.EXCLUIR, new BaseRowFunction(RowButtonStatus.DISABLED,
	            "Somente registros recém-adicionados podem ser excluídos"));
	    }
	    return actions;
	}

}
