/*
 * Forwards reads and writes of the subscription flag and the bonus ticket count to an AccountRepo
 * built from the Application. It holds no state of its own, so every value comes straight from the
 * repo.
 */
package com.privavel.iddaaskoranaliz.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.privavel.iddaaskoranaliz.Repository.AccountRepo;

public class PurchaseViewModel extends AndroidViewModel {

   private AccountRepo accountRepo;

   public void setAbonelik(boolean aktiflik){
      accountRepo.setAbonelikMevcut(aktiflik);
   }

   public boolean getAbonelik(){
      return accountRepo.getAbonelikMevcut();
   }

   public void setBonusTicket(int bonusTicket){accountRepo.setBonusTicket(bonusTicket);}

   public int getBonusTicket(){return accountRepo.getBonusTicket();}

   public PurchaseViewModel(@NonNull Application app) {
      super(app);
      accountRepo=new AccountRepo(app);
   }
}
