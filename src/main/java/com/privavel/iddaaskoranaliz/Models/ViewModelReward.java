/*
 * Shares three observable integers between screens of one lifecycle owner. One value can be set
 * either synchronously or from any thread, while the basket and football counts are always posted.
 */
package com.privavel.iddaaskoranaliz.Models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ViewModelReward  extends ViewModel
{
    private final MutableLiveData<Integer> mLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mBasketGamesCount = new MutableLiveData<>();
    private MutableLiveData<Integer> mFootballGamesCount = new MutableLiveData<>();
    public MutableLiveData<Integer> getmLiveData()
    {
        return mLiveData;
    }

    public void setmLiveData(int newLiveData)
    {
        // setValue must be called on the main thread and notifies observers at once.
        // setmLiveDataAsync is for other threads.
        mLiveData.setValue(newLiveData);
    }
    public void setmLiveDataAsync(int newLiveData)
    {
        // postValue can be called from any thread and hands the value to the main thread. If
        // several posts arrive before it runs, observers may see only the last one.
        mLiveData.postValue(newLiveData);
    }

    public MutableLiveData<Integer> getmBasketGamesCount()
    {
        return mBasketGamesCount;
    }

    public void setmBasketGamesCount(Integer basketData)
    {
        // The count is always posted, so it is safe from a background thread. A read made right
        // after this call may still return the old value.
        mBasketGamesCount.postValue(basketData);
    }

    public MutableLiveData<Integer> getmFootballGamesCount()
    {
        return mFootballGamesCount;
    }

    public void setmFootballGamesCount(Integer footballData)
    {
        mFootballGamesCount.postValue(footballData);
    }
}
