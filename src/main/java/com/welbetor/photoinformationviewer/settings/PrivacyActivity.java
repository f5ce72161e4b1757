/*
 * Shows a fixed privacy policy screen with a title, a back control and the policy body. All work
 * happens in onCreate, which inflates the layout and looks up its views by id. The back icon and
 * label each close the screen, and the body is filled from a literal string held in the code.
 */
package com.welbetor.photoinformationviewer.settings;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.photoinformationviewer.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with the ids title_label, back_image_view, back_label and
        // content_textView; if one is missing, findViewById returns null and the following setter
        // throws.
        setContentView(R.layout.activity_policy);

        TextView titleView = findViewById(R.id.title_label);
        // The title comes from a string resource, so it follows the device locale, unlike the body
        // text set further down.
        titleView.setText(R.string.k_privacy);

        ImageView backImageView = findViewById(R.id.back_image_view);
        TextView backTextView = findViewById(R.id.back_label);
        backTextView.setText(getString(R.string.k_back));

        // The icon and the label share the same handler, so tapping either one ends this activity
        // and returns to whatever screen started it.
        backImageView.setOnClickListener((v) -> {
            finish();
        });

        backTextView.setOnClickListener((v) -> {
            finish();
        });


        TextView contentView = findViewById(R.id.content_textView);
        StringBuilder stringBuilder = new StringBuilder();
        // The concatenated literals form a single compile-time string appended once; it does not
        // come from resources, so it stays in Chinese for every locale.
        stringBuilder.append("生效日期：2020年5月20日\n" +
                "最近更新和发布日期：2023年1月1日\n" +
                "\n" +
                "用户须知：在此特别提醒各位用户认真阅读、充分理解本《隐私政策》——用户应认真阅读充分理解本《隐私政策》中各条款。您的安装、使用、获取和登录等行为将视为对本《隐私政策》的接受，并同意接受本《隐私政策》各项条款的约束。\n" +
                "我们承诺严格遵守法律法规，遵循以下隐私保护原则，为您提供更加安全、可靠的服务：\n" +
                "\n" +
                "一、我们可能收集的信息\n" +
                "\n" +
                "当您使用我们的服务时，我们不会主动收集您的个人信息，除非这些信息在以下情况是必要的：\n" +
                "根据相关法律法规规定，以下情形中收集您的信息无需征得您的授权同意：\n" +
                "（1）与国家安全、国防安全有关的；\n" +
                "（2）与公共安全、公共卫生、重大公共利益有关的；\n" +
                "（3）与犯罪侦查、起诉、审判和判决执行等有关的；\n" +
                "（4）出于维护信息主体或其他个人的生命、财产等重大合法权益但又很难得到您本人同意的；\n" +
                "（5）所收集的信息是您自行向社会公众公开的；\n" +
                "（6）从合法公开披露的信息中收集信息的，如合法的新闻报道、政府信息公开等渠道；\n" +
                "（7）根据您的要求签订合同所必需的；\n" +
                "（8）用于维护服务的安全稳定运行所必需的，例如发现、处置产品或服务的故障；\n" +
                "（9）为合法的新闻报道所必需的；\n" +
                "（10）学术研究机构基于公共利益开展统计或学术研究所必要，且对外提供学术研究或描述的结果时，对结果中所包含的信息进行去标识化处理的；\n" +
                "（11）法律法规规定的其他情形。\n" +
                "\n" +
                "二、我们可能分享、转让或披露的信息\n" +
                "\n" +
                "本软件不会将您的信息披露给不受信任的第三方，除非在诚信的基础上认为透露这些信息在以下几种情况是必要的：\n" +
                "（1）根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "（2）如您出现违反中国有关法律、法规或者相关规则的情况，需要向第三方披露；\n" +
                "\n" +
                "三、我们如何保留、储存和保护信息\n" +
                "\n" +
                "我们仅在本《隐私政策》所述目的所必需期间和法律法规要求的时限内保留您的信息。本软件收集的有关您的信息和资料将保存在本软件及（或）其关联公司的服务器上。\n" +
                "\n" +
                "四、第三方服务\n" +
                "\n" +
                "（1）我们通过广告或我们服务的其他方式向您提供链接，使您可以接入第三方的服务或网站；\n" +
                "（2）其他接入第三方服务的情形。\n" +
                "该等第三方社交媒体或其他服务由相关的第三方负责运营。您使用该等第三方的社交媒体服务或其他服务（包括您向该等第三方提供的任何信息），须受第三方自己的服务条款及信息保护声明（而非本《隐私政策》）约束，您需要仔细阅读其条款。本《隐私政策》仅适用于我们所收集的任何信息，并不适用于任何第三方提供的服务或第三方的信息使用规则，而我们对任何第三方使用由您提供的信息不承担任何责任。\n" +
                "\n" +
                "五、年龄限制\n" +
                "\n" +
                "我们建议：任何未成年人参加网上活动应事先取得家长或其法定监护人（以下简称\"监护人\"）的同意。我们将根据国家相关法律法规的规定保护未成年人的相关信息。\n" +
                "我们鼓励父母或监护人指导未成年人使用我们的服务。我们建议未成年人鼓励他们的父母或监护人阅读本《隐私政策》，并建议未成年人在提交信息之前寻求父母或监护人的同意和指导。\n" +
                "\n" +
                "六、通知和修订\n" +
                "\n" +
                "我们可能适时修改本《隐私政策》的条款，该等修改构成本《隐私政策》的一部分。对于重大变更，我们会提供更显著的通知，您可以选择停止使用我们的服务；在该种情况下，如您仍然继续使用我们的服务的，即表示同意受经修订的本《隐私政策》的约束。\n" +
                "\n" +
                "本公司保留解释及不定时更新本《隐私政策》的权利。如用户对本条款内容有任何疑问，请联系我们。\n" +
                "\n" +
                "示例应用开发公司\n" +
                "办公地址：示例市示例路1号\n" +
                "联系电话：00-00-00000000\n" +
                "客服邮箱：support@mail.example\n" +
                "\n");

        // The whole policy is set in one call; any scrolling of the long text depends on how the
        // layout hosts content_textView.
        contentView.setText(stringBuilder.toString());
    }
}
