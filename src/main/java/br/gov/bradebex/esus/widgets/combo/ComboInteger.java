/*
 * Offers an integer picker whose options are an arithmetic sequence from a start value to a limit.
 * The constructors and setMinMaxValue each rebuild items, then build an insertion-ordered map from
 * value to decimal label and hand it to the parent combo through setListItems.
 */
package br.gov.bradebex.esus.widgets.combo;

import br.gov.braretro.view.impl.widget.combo.ComboLookUp;

import com.lantanor.faces.inputs.PeComboInput;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComboInteger extends ComboLookUp<Integer> {

    private static final long serialVersionUID = 1L;

    private static PeComboInput.Attributes getdefaultAttribute() {
        final PeComboInput.Attributes attrs = new PeComboInput.Attributes();
        attrs.setType(PeComboInput.Type.INTEGER);
        attrs.setForceSelection(true);
        return attrs;
    }

    public ComboInteger(final int max) {
        this(1, max, 1);
    }

    public ComboInteger(final int startValue, final int max) {
        this(startValue, max, 1);
    }

    /**
     * Interval sets both the step and the direction: a positive step counts up while i stays at or
     * below max, and any other step counts down while i stays at or above max. For example, (1, 5,
     * 2) gives 1, 3, 5 and (10, 1, -3) gives 10, 7, 4, 1.
     */
    public ComboInteger(final int startValue, 
            final int max, 
            final int interval) {
        super(getdefaultAttribute());
        this.items = new ArrayList<Integer>();

        for (int i = startValue; interval > 0 ? i <= max : i >= max; i += interval) {
            this.items.add(i);
        }

        Map<Object, String> options = new LinkedHashMap<Object, String>();

        for (Integer value : this.items) {
            options.put(value, value.toString());
        }

        setListItems(options);
    }

    /**
     * Replaces the options with 1 through max in steps of one.
     */
    public void setMaxValue(int max) {
        setMinMaxValue(1, max, 1);
    }

    public void setMinMaxValue(int startValue,  int max, int interval) {
        this.items = new ArrayList<Integer>();

        for (int i = startValue; interval > 0 ? i <= max : i >= max; i += interval) {
            this.items.add(i);
        }

        Map<Object, String> options = new LinkedHashMap<Object, String>();

        for (Integer value : this.items) {
            options.put(value, value.toString());
        }

        setListItems(options);
    }

    @Override
    public Integer getSelectedValue() {
        return getIntegerValue();
    }

    @Override
    public void setSelectedValue(Integer value) {
        // A null value is ignored and leaves the current selection unchanged, whereas
        // setBeanValueSilently passes nulls through.
        if (value != null) {
            super.setValue(value, value.toString());
        }
    }

    public Class<Integer> getTypeClass() {
        return Integer.class;
    }
    
    public void setBeanValueSilently(Integer value) {
    	if (value!=null) {
    		super.setValueSilently(value, value.toString());
    	} else {
    		super.setValueSilently(null, null);
    	}
    }
    
}
