/* Stand-in for the vendor MVP library's presenter type. */
package com.pribevan.mvp.presenter;

public interface IBasePresenter {
}
