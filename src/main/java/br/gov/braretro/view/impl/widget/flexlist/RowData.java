/*
 * A column of a list of rows: the field of the row shown, the title, the width and the converter
 * from the value to the text.
 */
package br.gov.braretro.view.impl.widget.flexlist;

import br.gov.braretro.common.databinding.FieldConverter;
import br.ufsc.bridge.metafy.MetaField;

import java.io.Serializable;

/**
 * The no-argument constructor leaves key, header and converter null and width zero until the
 * setters fill them.
 */
public class RowData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private MetaField<T> key;
    private String header;
    private int width;
    private FieldConverter<T, String> converter;

    public RowData() {
    }

    /**
     * The header comes first here, then the key, though the fields are declared key first.
     */
    public RowData(String header, MetaField<T> key, int width, FieldConverter<T, String> converter) {
        this.header = header;
        this.key = key;
        this.width = width;
        this.converter = converter;
    }

    public MetaField<T> getKey() {
        return key;
    }

    public void setKey(MetaField<T> key) {
        this.key = key;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public FieldConverter<T, String> getConverter() {
        return converter;
    }

    public void setConverter(FieldConverter<T, String> converter) {
        this.converter = converter;
    }
}
