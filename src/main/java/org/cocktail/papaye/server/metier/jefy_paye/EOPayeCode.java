package org.cocktail.papaye.server.metier.jefy_paye;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

/**
 * Code de paye (taux, assiette, montant...) et son parametre valide.
 */
public class EOPayeCode {
	private String pcodCode;
	/**
	 * This stays null until setParametreValide is called. The launcher leaves it null for a line
	 * with neither taux nor montant.
	 */
	private PayeParam parametreValide;

	public EOPayeCode(String pcodCode) {
		this.pcodCode = pcodCode;
	}

	public String pcodCode() {
		return pcodCode;
	}

	/**
	 * @return le parametre valide du code, null s'il n'en a pas
	 */
	public PayeParam parametreValide() {
		return parametreValide;
	}

	public void setParametreValide(PayeParam parametreValide) {
		this.parametreValide = parametreValide;
	}

	/**
	 * @return le code enregistre dans l'editing context, null s'il n'y est pas
	 */
	public static EOPayeCode rechercherCode(EOEditingContext editingContext, String code) {
		// This is a linear scan of everything registered. With duplicate codes the first one
		// inserted wins, and a null code matches nothing.
		NSArray objets = editingContext.registeredObjects();
		for (int i = 0; i < objets.count(); i++) {
			if (objets.objectAtIndex(i) instanceof EOPayeCode && ((EOPayeCode) objets.objectAtIndex(i)).pcodCode().equals(code)) {
				return (EOPayeCode) objets.objectAtIndex(i);
			}
		}
		return null;
	}
}
