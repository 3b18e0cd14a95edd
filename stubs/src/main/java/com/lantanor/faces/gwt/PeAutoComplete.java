/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a text input that asks
 * its DATA_PROVIDER listener for the suggestions of what is typed.
 */
package com.lantanor.faces.gwt;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeAutoComplete extends PeInput<String> {

    public static final Integer DATA_PROVIDER = 20;

    public static class Attributes extends PeInput.Attributes {
        private Integer widthTextBox;
        private boolean suggestionListHiddenWhenEmpty;

        public void setWidthTextBox(Integer widthTextBox) {
            this.widthTextBox = widthTextBox;
        }

        public void setSuggestionListHiddenWhenEmpty(boolean suggestionListHiddenWhenEmpty) {
            this.suggestionListHiddenWhenEmpty = suggestionListHiddenWhenEmpty;
        }
    }

    public PeAutoComplete(Attributes attrs) {
        super(attrs);
    }

    /**
     * The suggestions the data provider gives for the query: what a delegate returns, or the
     * "result" a plain listener leaves in the event.
     */
    @SuppressWarnings("unchecked")
    public List<String> getSuggestions(String query) {
        IPeEventListener provider = getEventListener(DATA_PROVIDER);
        if (provider == null) {
            return Collections.emptyList();
        }
        PeEventObject event = new PeEventObject(this);
        event.setObject("query", query);
        Object result;
        if (provider instanceof PeDelegate) {
            result = ((PeDelegate) provider).call(event);
        } else {
            provider.handleEvent(event);
            result = event.getObject("result");
        }
        return result == null ? Collections.<String>emptyList() : new ArrayList<String>((List<String>) result);
    }

    @Override
    protected String parse(String text) {
        return fitMaxLength(text);
    }
}
