/*
 * Row widget for the history listing. After the base row takes the item, it picks the row's visual
 * state from the item's refusal and inactive flags.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.historico;

import br.gov.alnovex.cds.view.impl.root.user.common.RecusaCadastroRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction;

public class FichaCadastroIndividualHistoricoRow
    extends RecusaCadastroRow<FichaCadastroIndividualHistoricoRowAction, FichaCadastroIndividualHistoricoRowItem> {
  @Override
  public void setFieldValue(FichaCadastroIndividualHistoricoRowItem value) {
    super.setFieldValue(value);
    // Refusal is checked first, so an item both refused and inactive shows RECUSA. Only an item
    // with neither flag set gets ACEITE.
    setState(value.getStatusRecusaCadastro() ? State.RECUSA :
               (value.getStatusInativo() ? State.INATIVO : State.ACEITE));
  }
}
