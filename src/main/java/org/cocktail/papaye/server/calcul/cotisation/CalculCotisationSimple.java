package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.moteur.ModeleCalcul;

/**
 * Calcul d'une cotisation : taux applique a une assiette.
 */
public class CalculCotisationSimple extends ModeleCalcul {
	private static final BigDecimal CENT = new BigDecimal(100);

	/**
	 * Assiette = base x taux de l'assiette %, montant = assiette x taux %, ajoutes sous le code du taux.
	 * La base garde son signe.
	 */
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal base) throws Exception {
		// A pourcentage of 100 takes the whole montant.
		calculerCotisation(codeTaux, codeAssiette, base, CENT);
	}

	/**
	 * Le calcul de effectuerCalcul, dont le montant est pris a hauteur du pourcentage donne. Montant et
	 * assiette sont arrondis a 2 decimales (half-down).
	 */
	protected void calculerCotisation(String codeTaux, String codeAssiette, BigDecimal base, BigDecimal pourcentage) throws Exception {
		BigDecimal taux = taux(codeTaux);
		// Dividing by 100 always terminates, so divide without a scale cannot throw. With an
		// assiette rate of 100, 2500.00 stays 2500.00.
		BigDecimal assiette = base.multiply(taux(codeAssiette)).divide(CENT);
		// One division is for the rate, the other for the pourcentage: 2500.00 x 0.75 x 100 / 100
		// / 100 = 18.75.
		BigDecimal montant = assiette.multiply(taux).multiply(pourcentage).divide(CENT).divide(CENT);
		// The line is keyed by the rate's code, so a second line under it replaces the first.
		// Half-down turns 829.035 into 829.03.
		ajouterCotisation(parametreDefini(codeTaux).code(), montant.setScale(2, BigDecimal.ROUND_HALF_DOWN), assiette.setScale(2, BigDecimal.ROUND_HALF_DOWN));
	}

	/**
	 * @return le parametre valide du code. Si le code ou son parametre n'est pas defini, une exception est levee.
	 */
	protected PayeParam parametreDefini(String code) throws Exception {
		EOPayeCode payeCode = EOPayeCode.rechercherCode(editingContext(), code);
		if (payeCode == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le code " + code + " n'est pas defini");
		}
		PayeParam parametre = payeCode.parametreValide();
		if (parametre == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le parametre associe au " + code + " n'est pas defini");
		}
		return parametre;
	}

	/**
	 * @return le taux (pourcentage) du code. S'il n'est pas defini, une exception est levee.
	 */
	protected BigDecimal taux(String code) throws Exception {
		BigDecimal taux = parametreDefini(code).pparTaux();
		if (taux == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le taux du " + code + " a une valeur nulle");
		}
		return taux;
	}

	/**
	 * @return le montant du code multiplie par le nombre de periodes. S'il n'est pas defini, une exception est levee.
	 */
	protected BigDecimal montantParPeriodes(String code) throws Exception {
		BigDecimal montant = parametreDefini(code).pparMontant();
		if (montant == null) {
			throw new Exception("Pour la classe " + nomClasse() + ", le montant du " + code + " a une valeur nulle");
		}
		// 3 periods with 4005.00 give 12015.00.
		return montant.multiply(new BigDecimal(nbPeriodes()));
	}
}
