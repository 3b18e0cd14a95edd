/*
 * A row type for the home-care listing that only fixes the base listing row's action and item
 * types. The listing view's instantiateRow returns a new instance of it for each row.
 */
package br.gov.alnovex.cds.view.impl.root.user.atendimentodomiciliar.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;

public class FichaAtendimentoDomiciliarListingRow 
extends CdsListingRow<FichaAtendimentoDomiciliarRowActionHandler.FichaAtendimentoDomiciliarRowAction, FichaAtendimentoDomiciliarRowItem> {

}
