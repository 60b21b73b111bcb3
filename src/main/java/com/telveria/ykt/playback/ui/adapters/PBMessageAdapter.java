/*
 * Chat list adapter for playback. Each message is shown as a text, emoji or image row, depending
 * on its message type, with a coloured sender prefix in front. Teachers and assistants get a blue
 * name, a role suffix and the teacher icon in place of the start of the prefix. Only their text
 * messages get clickable links. Emoji and image rows load their picture from the message URL with
 * Glide, and image rows show an exclamation view when loading fails.
 */
package com.telveria.ykt.playback.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.DisplayUtils;
import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.ui.chat.ChatPresenter;

import java.util.ArrayList;
import java.util.List;

public class PBMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
   * code falls back to a text row.
   */
  private static final int TYPE_TEXT = 0;
  private static final int TYPE_EMOJI = 1;
  private static final int TYPE_IMAGE = 2;

  /**
   * The adapter's own list, which is never reassigned, so a list later passed to setMessages can
   * change without affecting what is shown.
   */
  private List<IMessageModel> messages = new ArrayList<>();
  private Context context;
  private int emojiSize;
  private ChatPresenter chatListener;
  private Drawable teacherIcon;
  private int themeStyle;

  public PBMessageAdapter(Context context, ChatPresenter chatListener) {
    this.context = context;
    // 32 dp converted to pixels, for example 64 px at density 2.0; used as the square size of
    // emoji images.
    emojiSize = (int) (32 * DisplayUtils.getScreenDensity(context));
    this.chatListener = chatListener;
    teacherIcon = context.getResources().getDrawable(R.drawable.live_icon_teacher);
    if (teacherIcon != null) {
      // ImageSpan measures and draws from the drawable's bounds, so they are set once to the
      // intrinsic size. Without them the icon would take no space.
      teacherIcon.setBounds(0, 0, teacherIcon.getIntrinsicWidth(), teacherIcon.getIntrinsicHeight());
    }
  }

  public void setMessages(List<IMessageModel> messages) {
    // Contents are replaced but no change is signalled, so the caller must notify the adapter
    // afterwards.
    this.messages.clear();
    this.messages.addAll(messages);
  }

  public void setThemeStyle(int style) {
    themeStyle = style;
  }

  @Override
  public int getItemViewType(int position) {
    // Emoji and EmojiWithName share the emoji row, Image gets the image row, and every other
    // message type is shown as text.
    switch (messages.get(position).getMessageType()) {
      case Emoji:
      case EmojiWithName:
        return TYPE_EMOJI;
      case Image:
        return TYPE_IMAGE;
    }
    return TYPE_TEXT;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_TEXT: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pb_chat_text, parent, false);
        TextViewHolder holder = new TextViewHolder(view);
        return holder;
      }
      case TYPE_EMOJI: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pb_chat_emoji, parent, false);
        EmojiViewHolder holder = new EmojiViewHolder(view);
        return holder;
      }
      case TYPE_IMAGE: {
        View imageView = LayoutInflater.from(context).inflate(R.layout.item_pb_chat_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(imageView);
        return holder;
      }
      default: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pb_chat_text, parent, false);
        TextViewHolder holder = new TextViewHolder(view);
        return holder;
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    IMessageModel message = messages.get(position);
    // Teachers and assistants share the blue name colour; every other user type gets the secondary
    // text colour.
    int nameTextColor;
    if (message.getFrom().getType() == PBConstants.LPUserType.Teacher || message.getFrom().getType() == PBConstants.LPUserType.Assistant) {
      nameTextColor = ContextCompat.getColor(context, R.color.pb_live_blue);
    } else {
      nameTextColor = ContextCompat.getColor(context, R.color.pb_secondary_text);
    }
    String nameString;
    // Staff names get a literal avatar[ prefix and a role suffix; a teacher named X yields
    // avatar[X-老师]：. Other users get just the name and a full-width colon.
    if (message.getFrom().getType() == PBConstants.LPUserType.Teacher) {
      nameString = "avatar[" + message.getFrom().getName() + "-老师]：";
    } else if (message.getFrom().getType() == PBConstants.LPUserType.Assistant) {
      nameString = "avatar[" + message.getFrom().getName() + "-助教]：";
    } else {
      nameString = message.getFrom().getName() + "：";
    }
    SpannableString styledName = new SpannableString(nameString);
    // The colour span covers the whole prefix, including the avatar text that the icon span may
    // replace.
    styledName.setSpan(new ForegroundColorSpan(nameTextColor), 0, nameString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    // replace the "avatar" prefix with the teacher icon
    if ((message.getFrom().getType() == PBConstants.LPUserType.Teacher || message.getFrom().getType() == PBConstants.LPUserType.Assistant) && teacherIcon != null) {
      // Indices 0 to 6 cover exactly the six letters of avatar, so the icon replaces that word and
      // the opening bracket stays visible; avatar[X-...] renders as the icon followed by [X-...].
      // This holds only while the prefix is built as above.
      styledName.setSpan(new ImageSpan(teacherIcon, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    if (holder instanceof TextViewHolder) {
      ((TextViewHolder) holder).messageText.setText(styledName);
      ((TextViewHolder) holder).messageText.append(message.getContent());
      // Web and email links are made clickable only in teacher and assistant messages.
      if (message.getFrom().getType() == PBConstants.LPUserType.Teacher || message.getFrom().getType() == PBConstants.LPUserType.Assistant) {
        Linkify.addLinks(((TextViewHolder) holder).messageText, Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);
      } else {
        ((TextViewHolder) holder).messageText.setAutoLinkMask(0);
      }
    } else if (holder instanceof ImageViewHolder) {
      ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
      // Any click listener from an earlier bind of this reused row is cleared before the new image
      // is requested.
      imageViewHolder.image.setOnClickListener(null);
      imageViewHolder.nameText.setText(styledName);
      // The image is scaled to fit within 200 by 150 dp, converted to pixels for this screen.
      RequestOptions options = new RequestOptions().
          fitCenter()
          .override(DisplayUtils.dip2px(context, 200), DisplayUtils.dip2px(context, 150));
      Glide.with(context)
          .load(message.getUrl())
          .listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
              imageViewHolder.exclamationText.setVisibility(View.VISIBLE);
              // Returning false in both callbacks lets Glide go on to handle the result or the
              // error on the target. The listener only toggles the exclamation view, showing it on
              // failure and hiding it on success.
              return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
              imageViewHolder.exclamationText.setVisibility(View.GONE);
              return false;
            }
          })
          .apply(options)
          .into(imageViewHolder.image);
      imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
      });
      // themeStyle 2 picks the blue bubble background; any other value, including the default 0,
      // uses the standard one.
      if (themeStyle == 2) {
        imageViewHolder.imageGroup.setBackgroundResource(R.drawable.shape_pb_live_item_chat_blue_bg);
      } else {
        imageViewHolder.imageGroup.setBackgroundResource(R.drawable.shape_pb_live_item_chat_bg);
      }
    } else if (holder instanceof EmojiViewHolder) {
      EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
      emojiViewHolder.nameText.setText(styledName);
      // Emoji images are fitted into a square of emojiSize pixels, and a failed load shows the
      // pb_ic_exit drawable instead.
      RequestOptions options = new RequestOptions().
          fitCenter()
          .error(R.drawable.pb_ic_exit)
          .override(emojiSize, emojiSize);
      Glide.with(context)
          .load(message.getUrl())
          .apply(options)
          .into(emojiViewHolder.emojiImage);
    }
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  private static class TextViewHolder extends RecyclerView.ViewHolder {
    private TextView messageText;

    TextViewHolder(View itemView) {
      super(itemView);
      messageText = (TextView) itemView.findViewById(R.id.pb_item_chat_text);
    }
  }

  private static class ImageViewHolder extends RecyclerView.ViewHolder {
    TextView contentText;
    TextView nameText;
    ImageView image;
    TextView exclamationText;
    private LinearLayout imageGroup;

    ImageViewHolder(View itemView) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.pb_item_chat_image_name);
      image = (ImageView) itemView.findViewById(R.id.pb_item_chat_image);
      exclamationText = (TextView) itemView.findViewById(R.id.pb_item_chat_image_exclamation);
      imageGroup = (LinearLayout) itemView.findViewById(R.id.pb_item_chat_image_group);
    }
  }

  private static class EmojiViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    ImageView emojiImage;
    LinearLayout emojiGroup;

    EmojiViewHolder(View itemView) {
      super(itemView);
      nameText = (TextView) itemView.findViewById(R.id.pb_item_chat_emoji_name);
      emojiImage = (ImageView) itemView.findViewById(R.id.pb_item_chat_emoji);
      emojiGroup = (LinearLayout) itemView.findViewById(R.id.pb_item_chat_emoji_group);
    }
  }
}
