/*
 * Carries a payslip's monthly base and its day count; the base stays fixed while setPayeNbjour can
 * replace the day count, so anyone reading it after a calculation sees the new value.
 */
package org.cocktail.papaye.server.metier.jefy_paye;

import java.math.BigDecimal;

/**
 * Bulletin de salaire en preparation : base mensuelle et jours travailles.
 */
public class EOPayePreparation {
	private BigDecimal payeBssmois;
	private Integer payeNbjour;

	public EOPayePreparation(BigDecimal payeBssmois, Integer payeNbjour) {
		this.payeBssmois = payeBssmois;
		this.payeNbjour = payeNbjour;
	}

	public BigDecimal payeBssmois() {
		return payeBssmois;
	}

	public Integer payeNbjour() {
		return payeNbjour;
	}

	public void setPayeNbjour(Integer payeNbjour) {
		this.payeNbjour = payeNbjour;
	}
}
