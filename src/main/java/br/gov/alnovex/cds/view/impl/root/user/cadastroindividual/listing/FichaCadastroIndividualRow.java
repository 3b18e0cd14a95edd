/*
 * Row widget for the main individual-registration listing. After the base row takes the item, it
 * picks the row state from the item's wrong-inactivation, refusal and inactive flags.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastroindividual.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.RecusaCadastroRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualRowActionHandler.FichaCadastroIndividualRowAction;

public class FichaCadastroIndividualRow extends
    RecusaCadastroRow<FichaCadastroIndividualRowAction, FichaCadastroIndividualRowItem> {
  @Override
  public void setFieldValue(FichaCadastroIndividualRowItem value) {
    super.setFieldValue(value);
    // Precedence runs from wrong inactivation to refusal to inactive. An item flagged both for
    // wrong inactivation and as inactive shows ERRO_INATIVACAO, and ACEITE is used only when no
    // flag is set.
    setState(value.getStatusErroInativacao() ? State.ERRO_INATIVACAO :
      (value.getStatusRecusaCadastro() ? State.RECUSA :
        (value.getStatusInativo() ? State.INATIVO : State.ACEITE)));
  }
}
