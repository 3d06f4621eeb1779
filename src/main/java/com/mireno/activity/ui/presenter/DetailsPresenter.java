/*
 * Backs the product details screen. It loads product data for normal, seckill and bargain goods,
 * plus description images, freight, addresses, the cart count and bargain activity. It also adds
 * goods to the cart and adds or removes collect records. Most requests use the inherited
 * ResultCallback and pass their result to a matching IDetailsView method. The three product
 * loaders all feed sendProductResultBean, so the view handles them alike. Adding to the cart uses
 * the inner AddProductResultCallback instead, which reports failures as toasts and hides the
 * loading indicator itself.
 */
package com.mireno.activity.ui.presenter;

import android.content.Context;

import com.mireno.activity.base.BaseModel;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AddressListBean;
import com.mireno.activity.ui.entity.BargainDetailBean;
import com.mireno.activity.ui.entity.DetailImageBean;
import com.mireno.activity.ui.entity.FreightInfoBean;
import com.mireno.activity.ui.entity.ProductInfoBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SearchGoodsInfoResponse;
import com.mireno.activity.ui.iView.IDetailsView;
import com.mireno.activity.view.XToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DetailsPresenter extends BasePresenter<IDetailsView> {
    public DetailsPresenter(IDetailsView view){
        super(view);
    }

    public void getProductInfo(String productId, String marketCode) {
        HttpManager.getProductInfo(productId, marketCode, new ResultCallback<ProductInfoBean>() {
            @Override
            protected void onResult(ProductInfoBean result) {
                view.sendProductResultBean(result);
            }

            // super.onServerError runs first, keeping the base handling; the view is then told the
            // product failed to load.
            @Override
            protected void onServerError(String message) {
                super.onServerError(message);
                view.sendProductErrorStatus();
            }
        });
    }

    /**
     * 获取秒杀商品详情
     */
    public void getSecondGoodsDetainInfo(String ownerCode, String partsCode) {
        // Unlike getProductInfo, this call has no onServerError override, so a failure never
        // reaches sendProductErrorStatus.
        HttpManager.getSecondGoodsDetainInfo(ownerCode, partsCode, new ResultCallback<ProductInfoBean>() {
            @Override
            protected void onResult(ProductInfoBean bean) {
                view.sendProductResultBean(bean);
            }
        });
    }

    /**
     * 获取砍价商品详情
     */
    public void getBargainProductInfo(String id, String marketCode, String promoId) {
        HttpManager.getBargainProductInfo(id, marketCode, promoId, new ResultCallback<ProductInfoBean>() {
            @Override
            protected void onResult(ProductInfoBean result) {
                view.sendProductResultBean(result);
            }
        });
    }

    public void getProductDescription(String msg, String marketCode) {
        HttpManager.getProductDescription(msg, marketCode, new ResultCallback<DetailImageBean>() {
            @Override
            protected void onResult(DetailImageBean result) {
                view.sendDetailImageBean(result);
            }
        });
    }

    /**
     * 查询搜索历史中的商品信息
     */
    public void getSearchHistoryProduct(QueryBuilder queryBuilder){
        HttpManager.getSearchProductList(queryBuilder, new ResultCallback<SearchGoodsInfoResponse>() {
            @Override
            protected void onResult(SearchGoodsInfoResponse result) {
                view.sendSearchHistoryProduct(result);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    public void getCartGoodsNum() {
        HttpManager.getCartGoodsNum(new ResultCallback<Integer>() {
            @Override
            protected void onResult(Integer result) {
                view.sendGoodsNum(result);
            }
        });
    }

    /**
     * 添加商品到购物车
     */
    public void addProduct(int quantity, String goodsSn, String skuNo){
        // Uses AddProductResultCallback rather than ResultCallback. Errors therefore appear as
        // toasts on the view, and loading is hidden by that callback.
        HttpManager.addProduct(quantity, goodsSn, skuNo, new AddProductResultCallback<String>() {
                    @Override
                    protected void onResult(String result) {
                        view.sendMSG(result);
                    }
                });
    }

    /**
     * 根据省份获取运费
     */
    public void getFreightInfoByProvince(String provinceCode, String city) {
        HttpManager.getFreightInfoByProvince(provinceCode, city, new ResultCallback<FreightInfoBean>() {
            @Override
            protected void onResult(FreightInfoBean result) {
                view.sendFreightInfo(result);
            }
        });
    }

    /**
     * 获取收货地址列表
     */
    public void getAddressList(String nativePlaceNo) {
        HttpManager.getAddressList(nativePlaceNo, new ResultCallback<List<AddressListBean>>() {
            @Override
            protected void onResult(List<AddressListBean> result) {
                view.sendAddressListBean(result);
            }
        });
    }

    /**
     * 添加收藏
     */
    public void addCollectRecord(double longitude, double latitude, String goodsSn, String
            skuNo, String partsCode, String ownerCode, String imageUrl){
        HttpManager.addCollectRecord(longitude, latitude, goodsSn, skuNo, partsCode, ownerCode, imageUrl,
                new ResultCallback<Object>() {
                    @Override
                    protected void onResult(Object result) {
                        view.sendCollectRecordStatus(result);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void deleteCollectRecord(double longitude, double latitude, String goodsSn, String
            skuNo, String partsCode, String ownerCode, String imageUrl){
        // Add and delete both report through sendCollectRecordStatus with the raw result, so the
        // view cannot tell them apart from this call alone.
        HttpManager.deleteCollectRecord(longitude, latitude, goodsSn, skuNo, partsCode, ownerCode, imageUrl,
                new ResultCallback<Object>() {
                    @Override
                    protected void onResult(Object result) {
                        view.sendCollectRecordStatus(result);
                    }
                });
    }

    /**
     * 获取砍价活动详情
     */
    public void getBargainActivity(String promoId){
        HttpManager.getBargainActivity(promoId, new ResultCallback<BargainDetailBean>() {
            @Override
            protected void onResult(BargainDetailBean result) {
                view.getBargainActivity(result);
            }
        });
    }

    /**
     * 添加商品到购物车的回调
     */
    public abstract class AddProductResultCallback<T> implements Observer<BaseModel<T>> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseModel<T> result) {
            // When isOk is true but result is null, the message text itself is passed to onResult.
            if (result.isOk()) {
                // The cast to T is unchecked. With T as String, as addProduct uses it, the message
                // fits.
                onResult(result.getResult() == null ? (T) result.getMessage() : result.getResult());
            } else {
                // On failure onResult is never called; the server message is shown as a toast
                // instead.
                XToast.makeText((Context) view, result.getMessage(), 1500).show();
            }
            // Runs on both branches, so the loading indicator is hidden whether or not the add
            // succeeded.
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Transport errors show the exception's message and also hide the loading indicator;
            // onComplete adds nothing after either path.
            XToast.makeText((Context) view, e.getMessage(), 1500).show();
            view.hideLoading();
        }

        @Override
        public void onComplete() {

        }

        protected abstract void onResult(T result);
    }
}
