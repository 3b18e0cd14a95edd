/*
 * Offers a month picker built from the MonthDbEnum constants, with each option keyed by the
 * constant's ordinal and labelled with its getNome text. Both constructors and setMonthInterval
 * reload items with every constant in declaration order before building the options. Because of
 * that, getSelectedValue searches all constants even when only a range of months is listed.
 */
package br.gov.bradebex.esus.widgets.combo;

import br.gov.braretro.common.enums.date.MonthDbEnum;
import br.gov.braretro.view.impl.widget.combo.ComboLookUp;

import com.lantanor.faces.inputs.PeComboInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComboMonth extends ComboLookUp<MonthDbEnum> {

    private static PeComboInput.Attributes getdefaultAttribute() {
        final PeComboInput.Attributes attrs = new PeComboInput.Attributes();
        attrs.setType(PeComboInput.Type.INTEGER);
        attrs.setForceSelection(true);
        return attrs;
    }
        
    
    /**
     * Start and end are zero-based positions in MonthDbEnum.values() and both are inclusive, so
     * (0, 2) lists the first three constants. When start is greater than end, every constant is
     * listed instead, and an index past the last constant makes items.get throw
     * IndexOutOfBoundsException.
     */
    public ComboMonth(int start, int end) {
        super(getdefaultAttribute());
        
        items = new ArrayList<MonthDbEnum>();
        items.addAll( Arrays.asList(MonthDbEnum.values()));

        // The LinkedHashMap keeps the months in enum order in the popup.
        Map<Object, String> options = new LinkedHashMap<Object, String>();

        if (start>end) {
            for (MonthDbEnum month : items) {
            	options.put(month.ordinal(), month.getNome());
            }
        } else {
        	for (int i=start;i<=end;i++) {
        		options.put(items.get(i).ordinal(), items.get(i).getNome());
        	}
        }
        
        setListItems(options);
    }
    
    
    public ComboMonth() {
        this(getdefaultAttribute());
    }
    
    public ComboMonth(PeComboInput.Attributes attributes) {
        super(attributes);
        
        items = new ArrayList<MonthDbEnum>();
        items.addAll(Arrays.asList(MonthDbEnum.values()));

        Map<Object, String> options = new LinkedHashMap<Object, String>();

        for (MonthDbEnum month : items) {
            options.put(month.ordinal(), month.getNome());
        }
        setListItems(options);
    }

    /**
     * Rebuilds the options with the same range rules as the two-argument constructor, replacing
     * the list that was shown before.
     */
    public void setMonthInterval(int start, int end) {
        items = new ArrayList<MonthDbEnum>();
        items.addAll( Arrays.asList(MonthDbEnum.values()));

        Map<Object, String> options = new LinkedHashMap<Object, String>();

        if (start>end) {
            for (MonthDbEnum month : items) {
            	options.put(month.ordinal(), month.getNome());
            }
        } else {
        	for (int i=start;i<=end;i++) {
        		options.put(items.get(i).ordinal(), items.get(i).getNome());
        	}
        }
        setListItems(options);
    }

    @Override
    public MonthDbEnum getSelectedValue() {
        // The combo stores the ordinal, so the selected number is matched back to the constant
        // with that ordinal; the result is null when nothing is selected or no constant matches.
        Integer value = getIntegerValue();
        if (value != null) {
            for (MonthDbEnum month : items) {
                if (value.equals(month.ordinal())) {
                    return month;
                }
            }
        }
        return null;
    }

    @Override
    public void setSelectedValue(MonthDbEnum month) {
        if (month != null) {
            super.setValue(month.ordinal(), month.getNome());
        } else {
            super.clearValue();
        }
    }

    public Class<MonthDbEnum> getTypeClass() {
        return MonthDbEnum.class;
    }
    
    public void setBeanValueSilently(MonthDbEnum month) {
    	if (month!=null) {
    		super.setValueSilently(month.ordinal(), month.getNome());
    	} else {
    		super.setValueSilently(null, null);
    	}
    }
    
}
