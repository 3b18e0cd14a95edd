/*
 * Offers a year picker whose options run from a final year down to an initial year, newest first.
 * Each constructor hands its Attributes to the parent combo, and initValues then fills the list
 * from anoInicial and anoFinal, using 2014 and the current year when either is null. Options are
 * keyed by the Integer year and labelled with its string form, and the selected value moves in and
 * out as that Integer.
 */
package br.gov.bradebex.esus.widgets.combo;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.widget.combo.ComboLookUp;

import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Classe de combo que mostra os anos em popup
 */
public class ComboAno extends ComboLookUp<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Carries the year bounds alongside the usual combo settings; both bounds are inclusive, and
     * either may be left null to take its default.
     */
    public static class Attributes extends PeComboInput.Attributes {
		private Integer anoInicial;
		private Integer anoFinal;
		
		public Integer getAnoInicial() {
			return anoInicial;
		}
		public Integer getAnoFinal() {
			return anoFinal;
		}
		
		public void setAnoInicial(final Integer anoInicial) {
			this.anoInicial = anoInicial;
		}
		public void setAnoFinal(final Integer anoFinal) {
			this.anoFinal = anoFinal;
		}
	}
    
	private static Attributes getdefaultAttribute() {
		Attributes attrs = new Attributes();

		attrs.setType(PeComboInput.Type.INTEGER);
		attrs.setForceSelection(true);
		return attrs;
	}

	public ComboAno(Attributes attributes) {
		super(attributes);
		initValues(attributes);
	}
	
	public ComboAno() {
		this(getdefaultAttribute());
	}

	public ComboAno(int anoInicial) {
		this(getdefaultAttribute(), anoInicial);
	}

	
	/**
	 * Stores anoInicial on the given attributes object, so the caller's instance keeps that value
	 * afterwards.
	 */
	public ComboAno(Attributes attributes, int anoInicial) {
		super(attributes);

		this.items = new ArrayList<>();
		
		attributes.setAnoInicial(anoInicial);
		initValues(attributes);
	}
	
	private void initValues(Attributes attributes) {

		Integer anoInicial = attributes.anoInicial;

		// caso nao tenha implementada uma ano inicial. coloca uma padrao 2014
		if (anoInicial == null) {
			anoInicial = 2014;
		}

		Integer anoAtual = attributes.anoFinal;
		
		// caso nao tenha implementada uma ano final. utiliza ano atual
		if (anoAtual == null) {
			anoAtual = EsusDataUtil.getCurrentYear();
		}
		
		// Orders Integer keys from largest to smallest: comparing 2015 with 2016 returns 1, which
		// places 2016 first.
		Comparator<Object> anoDescOrder = new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				if (o1 instanceof Integer && o2 instanceof Integer) {
					if (o1.equals(o2)) {
						return 0;
					} else if (((Integer) o1) < ((Integer) o2)) {
						return 1;
					}
				}
				return -1;
			}
		};
		
		Map<Object, String> options = new TreeMap<Object, String>(anoDescOrder);

		// coloca os anos descrescente para listar do atual para inicial
		for (int ano = anoAtual; ano >= anoInicial; ano--) {
			options.put(ano, StringUtils.castToString(Integer.valueOf(ano), null));
		}

		setListItems(options);
	}

	@Override
	public Integer getSelectedValue() {
		Integer value = getIntegerValue();
		if (value != null) {
			return value;
		}
		return null;
	}

	@Override
	public void setSelectedValue(Integer ano) {
		// A null year clears the selection rather than setting an empty value.
		if (ano != null) {
			super.setValue(ano, ano.toString());
		} else {
			super.clearValue();
		}
	}

	public Class<Integer> getTypeClass() {
		return Integer.class;
	}
}
