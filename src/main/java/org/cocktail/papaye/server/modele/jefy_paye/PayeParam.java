/*
 * Holds one paye code's rate and amount, either of which may be null, plus the code it belongs to;
 * calculations reach the code back through it to get the key their result line is stored under.
 */
package org.cocktail.papaye.server.modele.jefy_paye;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;

/**
 * Parametre d'un code de paye : un taux (pourcentage) et/ou un montant.
 */
public class PayeParam {
	private EOPayeCode code;
	private BigDecimal pparTaux;
	private BigDecimal pparMontant;

	public PayeParam(EOPayeCode code, BigDecimal pparTaux, BigDecimal pparMontant) {
		this.code = code;
		this.pparTaux = pparTaux;
		this.pparMontant = pparMontant;
	}

	public EOPayeCode code() {
		return code;
	}

	public BigDecimal pparTaux() {
		return pparTaux;
	}

	public BigDecimal pparMontant() {
		return pparMontant;
	}
}
