package calculator;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import hk.dorvira.hkm6.bean.calculate.CalculateInfo;

/**
 * One game's prize calculator behind the calculator screen: it keeps the entered rows, sends
 * them to the server and shows the reply.
 */
public interface Calculator {
    CalculateInfo getCalculateInfo();

    void add();

    void clean();

    void calculate(Handler handler);

    void editText(String part, String number, int position);

    void includeTeHaoMa(String number, boolean checked, int position);

    void onDeleteClick(View view, int position);

    void showCalculateResult(Context context, String json, View anchor);
}
