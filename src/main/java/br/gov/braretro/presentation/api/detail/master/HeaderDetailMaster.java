/*
 * Painel de cabeçalho de uma ficha mestre-detalhe; as linhas filhas só podem ser incluídas com os
 * campos obrigatórios dele preenchidos. Dispara REQUIRED_FIELDS_CHANGED quando eles mudam.
 */
package br.gov.braretro.presentation.api.detail.master;

import com.lantanor.faces.core.api.WidgetFormField;

public interface HeaderDetailMaster<T> extends WidgetFormField<T> {

    int REQUIRED_FIELDS_CHANGED = 10045;

    boolean isAllRequiredFieldsFilledIn();
}
