/*
 * UF selector backed by the inherited items list of UfDto. loadItems turns the items into
 * id-to-label options, and the selection methods map between the combo's Long value and the UfDto
 * with that id. showSigla chooses sigla or nome as the label and is read at call time by loadItems
 * and the setters.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.combo.ComboLookUp;
import br.gov.bradebex.esus.endereco.UfDto;

import com.lantanor.faces.inputs.PeComboInput;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Controle para preenchimento do campo UF.</p>
 */
public class ComboUfDto extends ComboLookUp<UfDto> {

	private static final long serialVersionUID = 1L;
	
	private boolean showSigla;

	public ComboUfDto() {
		super(getdefaultAttribute());
	}
	
	/**
	 * Values are typed LONG, which matches the Long ids that getSelectedValue reads back, and
	 * selection is forced to listed options.
	 */
	private static PeComboInput.Attributes getdefaultAttribute() {
		PeComboInput.Attributes attrs = new PeComboInput.Attributes();
		attrs.setType(PeComboInput.Type.LONG);
		attrs.setForceSelection(true);
		return attrs;
	}
	
	public void setShowSigla(boolean show) {
		showSigla = show;
	}
	
	@Override
	public void loadItems() {
		// LinkedHashMap keeps the items' order. A repeated id keeps its first position but takes
		// the last label.
		Map<Object, String> options = new LinkedHashMap<Object, String>();
		for (UfDto dto : items) {
			if(showSigla) {
				options.put(dto.getId(), dto.getSigla());
			} else {
				options.put(dto.getId(), dto.getNome());
			}
		}
		setListItems(options);
	}
	
	@Override
	public UfDto getSelectedValue() {
		Long value = getLongValue();
		// Linear scan by id. Returns null when nothing is selected or when no item has that id.
		if(value != null){			
			for (UfDto item : items) {
				if(value.equals(item.getId())){
					return item;
				}
			}
		}
		return null;
	}
	
	@Override
	public void setSelectedValue(UfDto item){
		if(item != null){
			if(showSigla) {
				super.setValue(item.getId(), item.getSigla());				
			} else {
				super.setValue(item.getId(), item.getNome());
			}
		} else {
			super.setValue(null);
		}
	}
	
	public void setSelectedValueSilently(UfDto item){
		if(item != null){
			if(showSigla) {
				super.setValueSilently(item.getId(), item.getSigla());				
			} else {
				super.setValueSilently(item.getId(), item.getNome());
			}
		} else {
			super.setValueSilently(null, null);
		}
	}

	/**
	 * Silently selects the item with this id, using nome as the label. A null or unknown id leaves
	 * the current value as it was.
	 */
	public void setId(Long id) {
		if (id != null) {
			for (UfDto item : items) {
				if (item.getId().equals(id)) {
					setValueSilently(item.getId(), item.getNome());
					return;
				}
			}
		}
	}

	@Override
	public Class<UfDto> getTypeClass() {
		return UfDto.class;
	}

}
